/*
 * Drives a three-column slot-machine screen through one state flow that holds the reels, the
 * toggle flags, the turn counter and the win display, and every change replaces it with a copy.
 * Toggle flags are read from and written to preferences as a padded binary string. A spin runs as
 * one coroutine: it sets the column indices, waits, scores the current reels, rotates and refills
 * them, then steps the win display through Highlighting, GoingAway and Idle before adding the win
 * to the total. A reset rebuilds the reels from the current flags.
 */
package com.galsalio.mma.manage.presenter.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galsalio.mma.manage.logic.data.SymbolsPreferences
import com.galsalio.mma.manage.logic.pharaoh.PharaohUiAction
import com.galsalio.mma.manage.logic.pharaoh.PharaohUiState
import com.galsalio.mma.manage.logic.pharaoh.PharaohUiState.TotalWinShowingState.GoingAway
import com.galsalio.mma.manage.logic.pharaoh.PharaohUiState.TotalWinShowingState.Highlighting
import com.galsalio.mma.manage.logic.pharaoh.PharaohUiState.TotalWinShowingState.Idle
import com.galsalio.mma.manage.logic.symbol.Symbol
import com.galsalio.mma.manage.presenter.composables.game.SPIN_ITERATIONS_COLUMN_1
import com.galsalio.mma.manage.presenter.composables.game.SPIN_ITERATIONS_COLUMN_2
import com.galsalio.mma.manage.presenter.composables.game.SPIN_ITERATIONS_COLUMN_3
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.pow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PharaohViewModel @Inject constructor(
    private val symbolsPreferences: SymbolsPreferences,
) : ViewModel() {

    private val _uiState = MutableStateFlow(PharaohUiState())
    val uiState: StateFlow<PharaohUiState> = _uiState.asStateFlow()

    init {
        // The stored string has bit 0 as its last character, so it is reversed to put symbol 0
        // first; "0000000101" becomes true, false, true followed by seven false.
        _uiState.value = _uiState.value.copy(
            symbolsToggleStatus = symbolsPreferences.symbolsToggleStatus.reversed().map { it == '1' },
        )

        // This runs after the flags are loaded because the reel lists are drawn using them.
        resetSymbols()
    }

    fun handleUiAction(action: PharaohUiAction) {
        when (action) {
            PharaohUiAction.SpinBandit -> spinBandit()

            is PharaohUiAction.ToggleSymbolStatus -> toggleSymbolStatus(action.index)

            PharaohUiAction.ResetSymbols -> resetSymbols()
        }
    }

    private fun spinBandit() {
        // A nonzero first column index means a spin is still running, and the coroutine sets it
        // back to 0 only near its end, so taps before then are ignored.
        if (_uiState.value.banditColumnIndex1 != 0) return

        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                banditColumnIndex1 = 100,
                banditColumnIndex2 = 150,
                banditColumnIndex3 = 200,
                currentTurn = _uiState.value.currentTurn + 1,
            )

            delay(16000) // bandit spin total time

            // The win is scored before the lists are rearranged, so it reads the symbols the
            // finished spin landed on.
            val totalWinAmount: Float = countTotalWin()

            _uiState.value = _uiState.value.copy(
                displayedSymbols = getNewLists(),
                totalWinShowingState = Highlighting(totalWinAmount)
            )

            delay(100) // some time for ui to change

            // Setting the indices back to 0 here, together with the refill, also lets the next
            // spin start.
            _uiState.value = _uiState.value.copy(
                displayedSymbols = changeListsEndings(),
                banditColumnIndex1 = 0,
                banditColumnIndex2 = 0,
                banditColumnIndex3 = 0,
            )

            delay(1500)

            _uiState.value = _uiState.value.copy(
                totalWinShowingState = GoingAway
            )

            delay(1000)

            // The win is added only here, 2.6 seconds after Highlighting was set.
            _uiState.value = _uiState.value.copy(
                totalWinShowingState = Idle,
                wonAmount = _uiState.value.wonAmount + totalWinAmount,
            )
        }
    }

    /**
     * For each column, the last three symbols move to the front and the first three are dropped,
     * so the size stays the same: a 100-symbol list becomes 3 plus items 3 to 99. A missing column
     * becomes an empty list.
     */
    private fun getNewLists(): Map<Int, List<Symbol>> {
        val newList1 = _uiState.value.displayedSymbols[0]?.let {
            it.subList(it.size - 3, it.size) + it.subList(3, it.size)
        } ?: listOf()
        val newList2 = _uiState.value.displayedSymbols[1]?.let {
            it.subList(it.size - 3, it.size) + it.subList(3, it.size)
        } ?: listOf()
        val newList3 = _uiState.value.displayedSymbols[2]?.let {
            it.subList(it.size - 3, it.size) + it.subList(3, it.size)
        } ?: listOf()

        return mapOf(0 to newList1, 1 to newList2, 2 to newList3)
    }

    /**
     * Keeps the three symbols now at the front and appends Symbol.getList(97), (147) or (197) for
     * the first, second and third column.
     */
    private fun changeListsEndings(): Map<Int, List<Symbol>> {
        val newList1 = _uiState.value.displayedSymbols[0]?.let {
            it.subList(0, 3) + Symbol.getList(97)
        } ?: listOf()
        val newList2 = _uiState.value.displayedSymbols[1]?.let {
            it.subList(0, 3) + Symbol.getList(147)
        } ?: listOf()
        val newList3 = _uiState.value.displayedSymbols[2]?.let {
            it.subList(0, 3) + Symbol.getList(197)
        } ?: listOf()

        return mapOf(0 to newList1, 1 to newList2, 2 to newList3)
    }

    private fun countTotalWin(): Float {
        // Counting '1' characters in the encoded string gives the number of active symbols. With
        // none active, every symbol is drawn, so all of them count.
        val activeSymbolsCount = _uiState.value.symbolsToggleStatus.toStatusInt().toStatusString().count { it == '1' }
            .takeIf { it > 0 } ?: _uiState.value.symbolsToggleStatus.size
        // Each active symbol adds a tenth, so five active give 0.5. Dividing by this share raises
        // the payout when fewer symbols are active.
        val activeSymbolsShare: Float = activeSymbolsCount / 10f

        val banditValuesFromDisplayedSymbols = mutableListOf<Float>()
        // Each column contributes the value of its second-to-last symbol.
        _uiState.value.displayedSymbols[0]?.let { list -> banditValuesFromDisplayedSymbols.add(list[list.size - 2].value.toFloat()) }
        _uiState.value.displayedSymbols[1]?.let { list -> banditValuesFromDisplayedSymbols.add(list[list.size - 2].value.toFloat()) }
        _uiState.value.displayedSymbols[2]?.let { list -> banditValuesFromDisplayedSymbols.add(list[list.size - 2].value.toFloat()) }

        // True when every collected value equals the first one.
        val allBanditsAreEqual: Boolean = !banditValuesFromDisplayedSymbols.map { item ->
            item == banditValuesFromDisplayedSymbols[0]
        }.contains(false)

        return when (allBanditsAreEqual) {
            // With three equal values the payout is 3000 times the value over the share: value 2
            // with share 0.5 gives 12000.
            true -> banditValuesFromDisplayedSymbols[0] * 3000 / activeSymbolsShare
            // Otherwise the values are summed: 1, 2 and 3 with share 0.5 give 12.
            false -> banditValuesFromDisplayedSymbols.sumOf { it.toDouble() }.toFloat() / activeSymbolsShare
        }
    }

    private fun resetSymbols() {
        // Symbol.reset() is called before the new lists are drawn.
        Symbol.reset()

        // The lists are drawn with the flags in the same padded binary form that is stored in
        // preferences.
        val statusString: String = _uiState.value.symbolsToggleStatus.toStatusInt().toStatusString()

        _uiState.value = _uiState.value.copy(
            displayedSymbols = mapOf(
                0 to Symbol.getList(size = SPIN_ITERATIONS_COLUMN_1, statusString = statusString),
                1 to Symbol.getList(size = SPIN_ITERATIONS_COLUMN_2, statusString = statusString),
                2 to Symbol.getList(size = SPIN_ITERATIONS_COLUMN_3, statusString = statusString),
            )
        )
    }

    /**
     * Flips one flag and saves the whole set. An index outside the list throws. Saving pads to ten
     * characters, so a shorter list is read back as ten flags the next time the view model starts.
     */
    private fun toggleSymbolStatus(index: Int) {
        // update ui state
        _uiState.value = _uiState.value.copy(
            symbolsToggleStatus = _uiState.value.symbolsToggleStatus.toMutableList()
                .apply { this[index] = !this[index] }
        )

        // persist the changed state
        symbolsPreferences
            .symbolsToggleStatus = _uiState.value.symbolsToggleStatus.toStatusInt().toStatusString()
    }

    /** Toggle statuses are encoded as a binary number: bit i is 1 when symbol i is active.
     *  The number is kept as a binary string, zero-padded to at least 10 characters.
     */

    private fun List<Boolean>.toStatusInt(): Int {
        // Adds 2 to the power of each active index, so true, false, true gives 1 + 4 = 5.
        var sumTotal = 0
        forEachIndexed { index, isActive ->
            if (isActive) sumTotal += 2.0.pow(index).toInt()
        }
        return sumTotal
    }

    private fun Int.toStatusString(): String {
        // 5 becomes "101" here and "0000000101" after padding, with the most significant bit
        // first.
        var statusString: String = this.toString(radix = 2)

        if (statusString.length < 10) {
            // IMPORTANT! minimum are ten symbols-characters - even if ten zeros
            while (statusString.length < 10) {
                statusString = "0$statusString"
            }
        }

        return statusString
    }

}
