/*
 * Draws a clickable image button that shrinks while pressed and spins two full turns each time it
 * is released. One interaction source supplies the pressed state to both the scale animation and
 * an effect keyed on that state. That effect skips its first run, so nothing spins on first
 * display. After that, each release adds 720 degrees to a remembered rotation.
 */
package com.galsalio.mma.manage.presenter.composables.button

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
internal fun ButtonRoundedSpinning(
    modifier: Modifier,
    imageResource: Int,
    onClick: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // True only until the effect's first run, which happens with isPressed false and must not
    // start a spin.
    var firstComposition by remember { mutableStateOf(true) }

    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.92f else 1f,
        label = "Button press",
    )
    val rotation = remember { Animatable(0f) }      // accumulated rotation angle

    /* On release (isPressed -> false), add 720° */
    LaunchedEffect(isPressed) {
        if (!firstComposition && !isPressed) {
            // Launched in the remembered scope, not the effect's own, so the spin keeps running
            // when the next press changes the key and cancels the effect. A later animateTo on the
            // same Animatable still interrupts it: released at 400°, the new target is 1120°.
            scope.launch {
                rotation.animateTo(
                    targetValue = rotation.value + 720f,
                    animationSpec = tween(
                        durationMillis = 1200,
                        easing = LinearOutSlowInEasing
                    ),
                )
            }
        } else {
            // Also reached on every press, where it only keeps the flag false.
            firstComposition = false
        }
    }

    // Clicks go through the shared interaction source with no ripple, so the scale and rotation
    // are the only press feedback.
    Box(
        modifier = modifier
            .clickable(interactionSource = interactionSource, indication = null) { onClick() }
            .scale(scale)
            .rotate(rotation.value),
        contentAlignment = Alignment.Center,
    ) {

        // FillBounds stretches the bitmap to the box minus 8 dp on each side, ignoring its aspect
        // ratio.
        Image(
            bitmap = ImageBitmap.imageResource(id = imageResource),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            contentScale = ContentScale.FillBounds
        )
    }
}
