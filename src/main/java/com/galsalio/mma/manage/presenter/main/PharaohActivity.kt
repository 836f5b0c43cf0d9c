/*
 * Hosts the game's screens in one activity, each as a Compose navigation route, with one shared
 * view model behind them. The start route comes from the launching intent, or the menu if the
 * intent names none. The menu and info screens only move between routes. The game and symbols
 * screens also read the view model's UI state and send user actions back to it, so a change made
 * on one of them shows on the other.
 */
package com.galsalio.mma.manage.presenter.main

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.galsalio.mma.manage.logic.other.Destinations
import com.galsalio.mma.manage.presenter.screen_composables.InfoComposable
import com.galsalio.mma.manage.presenter.screen_composables.MenuComposable
import com.galsalio.mma.manage.presenter.screen_composables.PharaohGameComposable
import com.galsalio.mma.manage.presenter.screen_composables.SymbolsScreenComposable
import com.galsalio.mma.manage.presenter.theme.GameTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PharaohActivity : Hilt_PharaohActivity() {
    /**
     * The viewModels delegate creates the view model lazily on first use and keeps it across
     * configuration changes, so the game state outlives screen rotation.
     */
    private val viewModel by viewModels<PharaohViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            GameTheme {
                // Collecting into Compose State recomposes the screens each time the view model
                // emits a new UI state.
                val pharaohUiState = viewModel.uiState.collectAsState()
                // The extra is keyed by this class's simple name; an intent without it, or with a
                // null value, opens the menu. It should name one of the four routes registered
                // below.
                val initDestination = intent.getStringExtra(PharaohActivity::class.simpleName)
                    ?: Destinations.Menu.destination
                val navController: NavHostController = rememberNavController()
                NavHost(navController = navController, startDestination = initDestination) {
                    composable(Destinations.Menu.destination) {
                        MenuComposable(
                            modifier = Modifier.fillMaxSize(),
                            navigate = { dest ->
                                navController.navigate(dest)
                            }
                        )
                    }
                    // This screen and the symbols screen read the same state and send actions to
                    // the same handler.
                    composable(Destinations.Pharaoh.destination) {
                        PharaohGameComposable(
                            modifier = Modifier.fillMaxSize(),
                            uiState = pharaohUiState.value,
                            onEmitAction = { event ->
                                viewModel.handleUiAction(event)
                            },
                            navigate = { route ->
                                navController.navigate(route)
                            }
                        )
                    }
                    composable(Destinations.Symbols.destination) {
                        SymbolsScreenComposable(
                            modifier = Modifier.fillMaxSize(),
                            uiState = pharaohUiState.value,
                            onEmitAction = { action ->
                                viewModel.handleUiAction(action)
                            },
                            navigate = { route ->
                                navController.navigate(route)
                            }
                        )
                    }
                    // Unlike the other screens, this callback pops the back stack with navigateUp
                    // rather than going to a given route.
                    composable(Destinations.Info.destination) {
                        InfoComposable(
                            modifier = Modifier.fillMaxSize(),
                            navigate = {
                                navController.navigateUp()
                            }
                        )
                    }
                }

                // Disabled handler: back presses keep their default behaviour
                BackHandler(false) {

                }
            }
        }
    }
}
