package com.galsalio.mma.manage.start_screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("NonAsciiCharacters", "PropertyName")
internal object StartScreenActivitySingletons {
	internal var `λ1`: @Composable () -> Unit = @Composable {
		StartScreenComposable(modifier = Modifier.fillMaxSize())
	}
	/**
	 * `λ2` reads `λ1` each time it composes, so reassigning `λ1` changes what the theme wraps.
	 */
	internal var `λ2`: @Composable () -> Unit = @Composable {
		MaterialTheme(content = `λ1`)
	}
}
