/*
 * Holds the pharaoh screen's state as an immutable data class: symbol lists for columns keyed 0 to
 * 2, one index per column, the win display phase and amount, a turn counter and ten toggle flags.
 */
package com.galsalio.mma.manage.logic.pharaoh

import com.galsalio.mma.manage.logic.symbol.Symbol
import com.galsalio.mma.manage.presenter.composables.game.SPIN_ITERATIONS_COLUMN_1
import com.galsalio.mma.manage.presenter.composables.game.SPIN_ITERATIONS_COLUMN_2
import com.galsalio.mma.manage.presenter.composables.game.SPIN_ITERATIONS_COLUMN_3

data class PharaohUiState(
	val displayedSymbols: Map<Int, List<Symbol>> = mapOf(
		0 to Symbol.getList(SPIN_ITERATIONS_COLUMN_1),
		1 to Symbol.getList(SPIN_ITERATIONS_COLUMN_2),
		2 to Symbol.getList(SPIN_ITERATIONS_COLUMN_3)
	),
	val banditColumnIndex1: Int = 0,
	val banditColumnIndex2: Int = 0,
	val banditColumnIndex3: Int = 0,
	val totalWinShowingState: TotalWinShowingState = TotalWinShowingState.Idle,
	val wonAmount: Float = 0F,
	val currentTurn: Int = 0,
	val symbolsToggleStatus: List<Boolean> = filledListOf(false, 10)
) {
	/**
	 * Phases of showing a total win; only Highlighting carries the amount.
	 */
	sealed class TotalWinShowingState {
		data object Idle : TotalWinShowingState()
		data class Highlighting(val amount: Float) : TotalWinShowingState()
		data object GoingAway : TotalWinShowingState()
	}

	companion object {
		/**
		 * Adds value amount times, so (false, 10) gives ten false flags; an amount of zero or less
		 * gives an empty list.
		 */
		private fun <T> filledListOf(value: T, amount: Int): List<T> {
			val list = ArrayList<T>()
			for (i in 0 until amount) {
				list.add(value)
			}
			return list
		}
	}
}
