/*
 * Defines three screen actions: spinning, toggling one symbol's status by index, and resetting
 * symbols.
 */
package com.galsalio.mma.manage.logic.pharaoh

sealed class PharaohUiAction {
	data object SpinBandit : PharaohUiAction()
	data class ToggleSymbolStatus(val index: Int) : PharaohUiAction()

	data object ResetSymbols : PharaohUiAction()
}
