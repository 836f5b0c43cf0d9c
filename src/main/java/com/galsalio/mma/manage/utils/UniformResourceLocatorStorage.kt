package com.galsalio.mma.manage.utils

import android.content.Context
import android.content.SharedPreferences
import com.galsalio.mma.manage.solid_values.SolidValues
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.talrolor.bundle.ObfustringThis
import javax.inject.Inject
import javax.inject.Singleton

@ObfustringThis
@Singleton
class UniformResourceLocatorStorage @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val preferences: SharedPreferences = context.getSharedPreferences(
        SolidValues.UniformResourceLocatorValues.KEY,
        Context.MODE_PRIVATE
    )

    fun storeUniformResourceLocator(uniformResourceLocator: String) =
        preferences.edit().putString(SolidValues.UniformResourceLocatorValues.KEY, uniformResourceLocator).apply()

    fun fetchUniformResourceLocator() =
        preferences.getString(SolidValues.UniformResourceLocatorValues.KEY, "") ?: ""
}
