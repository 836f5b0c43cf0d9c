package com.galsalio.mma.manage.start_screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object StartScreenActivitySingletons {
	internal var startScreen: @Composable () -> Unit = @Composable {
		StartScreenComposable(modifier = Modifier.fillMaxSize())
	}
	/**
	 * themedStartScreen reads startScreen each time it composes, so reassigning startScreen changes
	 * what the theme wraps.
	 */
	internal var themedStartScreen: @Composable () -> Unit = @Composable {
		MaterialTheme(content = startScreen)
	}
}
