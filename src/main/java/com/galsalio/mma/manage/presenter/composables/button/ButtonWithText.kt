package com.galsalio.mma.manage.presenter.composables.button

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galsalio.mma.manage.R
import com.galsalio.mma.manage.presenter.theme.defaultFontFamily
import com.galsalio.mma.manage.presenter.theme.normalFontSize

/**
 * Button drawn with the back button image and a text on it.
 *
 * @param modifier Modifier to customize ButtonWithText layout and appearance.
 * @param text Text to display on the button.
 * @param onClick Function to handle button clicks.
 */
@Composable
fun ButtonWithText(modifier: Modifier, text: String, onClick: () -> Unit) {
  // We keep the press state of the button:
  // is the button pressed or not
  val interactionSource = remember { MutableInteractionSource() }
  // The pressed flag only changes because the same source is handed to clickable below; a separate
  // source would leave the scale stuck at 1f.
  val isPressed by interactionSource.collectIsPressedAsState()

  // If the button is pressed then we play the scale
  // animation from 1f to 0.92f
  val scale by
      animateFloatAsState(
          targetValue = if (isPressed) 0.92f else 1f,
          label = "Button press",
      )

  // Indication is null so the shrink animation is the only press feedback, with no ripple drawn
  // over the image.
  Box(
      contentAlignment = Alignment.Center,
      modifier =
          modifier
              .clickable(
                  interactionSource = interactionSource,
                  indication = null,
                  onClick = onClick,
              )
              .scale(scale),
  ) {
    // FillBounds stretches the image to the caller's size, ignoring its aspect ratio, so the
    // modifier decides the button shape.
    Image(
        bitmap = ImageBitmap.imageResource(id = R.drawable.back_button),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds,
    )

    // The text fills the whole box and is drawn after the image, so it sits on top; the 12.dp top
    // padding moves the centered text down.
    Text(
        text = text,
        fontSize = normalFontSize,
        fontFamily = defaultFontFamily,
        textAlign = TextAlign.Center,
        modifier = Modifier.fillMaxSize().padding(top = 12.dp),
    )
  }
}
