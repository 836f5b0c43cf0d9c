package com.galsalio.mma.manage.presenter.composables.game

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.dp
import com.galsalio.mma.manage.logic.symbol.Symbol

/**
 * Display the image of a symbol, centered and padded inside the [modifier] area.
 *
 * @param modifier Modifier to adapt the symbol to the position where it is displayed.
 * @param symbol The symbol to display.
 * @param scale The ContentScale used to scale the image inside the symbol.
 */
@Composable
fun SymbolComposable(
    modifier: Modifier,
    symbol: Symbol,
    scale: ContentScale = ContentScale.FillBounds,
) {
  // The Box takes its size from the caller's modifier, and the image fills it, so the symbol shows
  // at whatever size that modifier gives.
  Box(modifier = modifier, contentAlignment = Alignment.Center) {
    // The 4.dp inset keeps a gap around the image so nearby symbols do not touch; FillBounds by
    // default may stretch it.
    Image(
        bitmap = ImageBitmap.imageResource(id = symbol.imageResource),
        contentDescription = null,
        modifier = Modifier.fillMaxSize().padding(4.dp),
        contentScale = scale,
    )
  }
}
