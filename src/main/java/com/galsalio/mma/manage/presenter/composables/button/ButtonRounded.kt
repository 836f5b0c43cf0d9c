/*
 * A composable image button that shrinks slightly while pressed and calls onClick when tapped,
 * with no ripple.
 */
package com.galsalio.mma.manage.presenter.composables.button

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.dp

@Composable
fun ButtonRounded(modifier: Modifier, imageResource: Int, onClick: () -> Unit) {
    // It is remembered so the same source feeds both clickable and the pressed-state read across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Animates between 1 and 0.92, so the content shrinks to 92% while a press is held and springs
    // back on release.
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.92f else 1f,
        label = "Button press"
    )
    // Indication is null, so the scale animation is the only press feedback. The caller's modifier
    // comes first and sets size and position.
    Box(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            .scale(scale, scale),
        contentAlignment = Alignment.Center
    ) {
        // FillBounds stretches the bitmap to the box minus 8 dp on each side, ignoring aspect
        // ratio. No content description is given.
        Image(
            bitmap = ImageBitmap.imageResource(imageResource),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp)
        )
    }
}
