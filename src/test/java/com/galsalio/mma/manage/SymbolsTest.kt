package com.galsalio.mma.manage

import com.galsalio.mma.manage.logic.pharaoh.PharaohUiAction
import com.galsalio.mma.manage.logic.symbol.Symbol
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SymbolsTest {
    @Test
    fun symbolToggleIsKeptAndHomeNeedsThreeSymbolsSwitchedOn() {
        val activity = openGame("symbols")
        toggles(activity).first().click()
        // A freshly built game activity reads the toggle as off, so the change outlives the
        // activity.
        assertEquals(false, viewModel(openGame()).uiState.value.symbolsToggleStatus[0])

        val viewModel = viewModel(activity)
        (1..7).forEach { viewModel.handleUiAction(PharaohUiAction.ToggleSymbolStatus(it)) }
        homeButton(activity).click()
        idle(1000)
        assertTrue(shows(activity, activity.getString(R.string.symbols_screen_tip)))

        // Symbols 0, 8 and 9 make three, so home opens and only these symbols are drawn.
        viewModel.handleUiAction(PharaohUiAction.ToggleSymbolStatus(0))
        homeButton(activity).click()
        assertTrue(shows(activity, "Play"))
        val switchedOn = listOf(0, 8, 9).map { Symbol.getSymbolsList()[it].imageResource }.toSet()
        assertTrue(viewModel.uiState.value.displayedSymbols.values.flatten().all { it.imageResource in switchedOn })
    }
}
