package com.galsalio.mma.manage.logic.data

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Keeps the symbol toggles across starts in the status-string form that PharaohViewModel writes;
 * a first start has every symbol switched on.
 */
class SymbolsPreferences @Inject constructor(
    @ApplicationContext context: Context
) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    var symbolsToggleStatus: String
        get() = preferences.getString(STATUS_KEY, ALL_SWITCHED_ON) ?: ALL_SWITCHED_ON
        set(value) = preferences.edit().putString(STATUS_KEY, value).apply()

    private companion object {
        const val PREFERENCES_NAME = "symbols_preferences"
        const val STATUS_KEY = "symbols_toggle_status"
        const val ALL_SWITCHED_ON = "1111111111"
    }
}
