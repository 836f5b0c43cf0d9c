package com.galsalio.mma.manage

import androidx.compose.ui.semantics.SemanticsActions
import com.galsalio.mma.manage.logic.pharaoh.PharaohUiAction
import com.galsalio.mma.manage.logic.pharaoh.PharaohUiState.TotalWinShowingState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class SlotTest {
    /**
     * Frames are paused during the test, so they are resumed here to keep a later test from
     * starting with a paused choreographer.
     */
    @After
    fun resumeFrames() = ShadowChoreographer.setPaused(false)

    @Test
    fun spinCountsTheWinAddsItAfterTheAnimationAndIgnoresTapsWhileRunning() {
        val activity = openGame("pharaoh")
        val viewModel = viewModel(activity)
        // the win of the middle row now shown, for the given share of active symbols
        fun win(share: Float) = (0..2).map { column -> viewModel.uiState.value.displayedSymbols[column]!!.let { it[it.size - 2].value.toFloat() } }
            .let { middle -> if (middle.distinct().size == 1) middle[0] * 3000 / share else middle.sum() / share }
        (5..9).forEach { viewModel.handleUiAction(PharaohUiAction.ToggleSymbolStatus(it)) }
        viewModel.handleUiAction(PharaohUiAction.ResetSymbols)
        // Taken before the spin with symbols 5 to 9 off, so 5 of 10 count and share is 0.5. A
        // middle row of 2, 2, 2 gives 2 * 3000 / 0.5 = 12000; a row of 1, 2, 3 gives 6 / 0.5 = 12.
        val expected = win(0.5f)
        // The spin button is the lowest clickable on the screen.
        val spin = clickables(activity).maxBy { it.boundsInWindow.top }
        // With frames paused, the animation only moves as far as idle advances the clock.
        ShadowChoreographer.setPaused(true)

        // Two taps while the spin runs must count as one turn.
        repeat(2) { spin.config[SemanticsActions.OnClick].action!!.invoke() }
        assertEquals(1, viewModel.uiState.value.currentTurn)
        // 16,000 + 100 + 1,500 + 500 = 18,100 ms reaches the point where the total is going away
        // but not yet added. The next 600 ms adds it.
        idle(16_000 + 100 + 1500 + 500)
        assertEquals(TotalWinShowingState.GoingAway, viewModel.uiState.value.totalWinShowingState)
        assertEquals(0f, viewModel.uiState.value.wonAmount)
        idle(600)
        assertEquals(expected, viewModel.uiState.value.wonAmount, 0.001f)
        assertEquals(1, viewModel.uiState.value.currentTurn)
        assertEquals(0, viewModel.uiState.value.banditColumnIndex1)

        // with every symbol switched off, all symbols are drawn and all of them count
        (0..4).forEach { viewModel.handleUiAction(PharaohUiAction.ToggleSymbolStatus(it)) }
        viewModel.handleUiAction(PharaohUiAction.ResetSymbols)
        // A second spin adds its win to the total already won.
        val won = viewModel.uiState.value.wonAmount + win(1f)
        spin.config[SemanticsActions.OnClick].action!!.invoke()
        idle(16_000 + 100 + 1500 + 500 + 600)
        assertEquals(won, viewModel.uiState.value.wonAmount, 0.001f)
    }
}
