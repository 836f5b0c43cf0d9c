/*
 * Draws a background drawable stretched to fill the bounds given by the modifier, then lays the
 * given text over it in the theme's normal font size and family.
 */
package com.galsalio.mma.manage.presenter.composables.text

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galsalio.mma.manage.R
import com.galsalio.mma.manage.presenter.theme.defaultFontFamily
import com.galsalio.mma.manage.presenter.theme.normalFontSize

@Composable
fun TextOnImage(modifier: Modifier, text: String) {
  Box(contentAlignment = Alignment.Center, modifier = modifier) {
    // FillBounds stretches the drawable to the Box size without keeping its aspect ratio, and the
    // null content description marks the image as decorative.
    Image(
      painter = painterResource(R.drawable.back_text),
      contentDescription = null,
      modifier = Modifier.fillMaxSize(),
      contentScale = ContentScale.FillBounds
    )
    // Because the Text fills the whole Box, the Box's centre alignment does not move it, so
    // TextAlign.Center centres it only horizontally and the line sits 9 dp below the top edge.
    Text(text = text,
         modifier = Modifier
           .fillMaxSize()
           .padding(top = 9.dp),
         fontSize = normalFontSize,
         fontFamily = defaultFontFamily,
         textAlign = TextAlign.Center
         )
  }
}
