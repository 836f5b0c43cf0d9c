/*
 * Draws the pharaoh slot-machine screen: a stretched background, a character image, the bandit
 * reels and a right-hand column with a home button, the won amount, a spin button and the turn
 * counter. Data comes in only through PharaohUiState, and user input goes out through onEmitAction
 * (spin) and navigate (home). A change in wonAmount starts a short pulse: a LaunchedEffect flips a
 * local scale target, and animateFloatAsState smooths it. The won-amount box's root position is
 * captured on layout and passed to TextTranslatable, which is drawn last, over everything else.
 */
package com.galsalio.mma.manage.presenter.screen_composables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galsalio.mma.manage.R
import com.galsalio.mma.manage.logic.other.Destinations
import com.galsalio.mma.manage.logic.pharaoh.PharaohUiAction
import com.galsalio.mma.manage.logic.pharaoh.PharaohUiState
import com.galsalio.mma.manage.presenter.composables.button.ButtonRounded
import com.galsalio.mma.manage.presenter.composables.button.ButtonRoundedSpinning
import com.galsalio.mma.manage.presenter.composables.game.BanditComposable
import com.galsalio.mma.manage.presenter.composables.text.TextOnImage
import com.galsalio.mma.manage.presenter.composables.text.TextTranslatable
import com.galsalio.mma.manage.presenter.theme.biggerFontSize
import com.galsalio.mma.manage.presenter.theme.defaultFontFamily
import com.galsalio.mma.manage.presenter.theme.formatted
import kotlinx.coroutines.delay

@Composable
fun PharaohGameComposable(modifier: Modifier, uiState: PharaohUiState, onEmitAction: (PharaohUiAction) -> Unit, navigate: (String) -> Unit) {

    // Root-relative top-left of the won-amount box, written during layout and read by
    // TextTranslatable; it holds Offset.Zero until the first layout pass writes it.
    val wonAmountTextOffset = remember { mutableStateOf(Offset.Zero) }
    // Target scale only; what is drawn is the animated value that follows this target.
    val wonAmountTextScale = remember { mutableFloatStateOf(1f) }

    // Briefly enlarge the won amount text after a win
    LaunchedEffect(uiState.wonAmount) {
        // The effect restarts only when wonAmount changes, so two equal wins in a row do not pulse
        // again, and zero is skipped so a reset does not pulse; a change during the delay cancels
        // the effect and starts a new one.
        if (uiState.wonAmount != 0f) {
            // The delay matches the 500 ms tween, so the text grows for 500 ms and then shrinks
            // back over another 500 ms.
            wonAmountTextScale.floatValue = 1.2f
            delay(500L)
            wonAmountTextScale.floatValue = 1f
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(id = R.drawable.back_all),
            contentScale = ContentScale.FillBounds,
            contentDescription = null
        )
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Row measures its children in order with the width still left, so the fractions
            // stack: in a 1000 px row this image gets 250, the bandit 2/3 of 750 (500) and the
            // column the last 250; scale and offset only move the drawing, not this layout.
            Image(
                modifier = Modifier
                    .fillMaxHeight(1f)
                    .fillMaxWidth(0.25f)
                    .padding(start = 16.dp)
                    .scale(1.2f)
                    .offset(x = 0.dp, y = 16.dp),
                painter = painterResource(id = R.drawable.boy),
                contentDescription = null
            )
            BanditComposable(modifier = Modifier.fillMaxWidth(2f / 3f), uiState = uiState)
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    ButtonRounded(
                        modifier = Modifier
                            .size(80.dp)
                            .align(Alignment.TopEnd),
                        imageResource = R.drawable.button_home,
                        onClick = remember(navigate) { {
                            navigate(Destinations.Menu.destination)
                        } }
                    )
                }
                Spacer(Modifier.height(16.dp))
                val wonAmountTextScaleAnimation = animateFloatAsState(
                    targetValue = wonAmountTextScale.floatValue,
                    label = "Won amount text scale animation",
                    animationSpec = tween(durationMillis = 500)
                )
                // onGloballyPositioned sits before scale, so the recorded position is that of the
                // unscaled 200x60 box and stays put during the pulse.
                TextOnImage(
                    modifier = Modifier
                        .size(200.dp, 60.dp)
                        .onGloballyPositioned(remember(wonAmountTextOffset) { { layoutCoordinates ->
                            wonAmountTextOffset.value = layoutCoordinates.positionInRoot()
                        } })
                        .scale(wonAmountTextScaleAnimation.value)
                        ,
                    text = uiState.wonAmount.formatted()
                )
                Spacer(Modifier.height(8.dp))
                ButtonRoundedSpinning(
                    modifier = Modifier.size(120.dp, 120.dp),
                    onClick = remember(onEmitAction) { {
                        // Spinning is only requested here; the result reaches this screen through
                        // a new uiState.
                        onEmitAction(PharaohUiAction.SpinBandit)
                    } },
                    imageResource = R.drawable.button_spin
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    modifier = Modifier,
                    text = "Turn: ${uiState.currentTurn}",
                    textAlign = TextAlign.Center,
                    fontSize = biggerFontSize,
                    fontFamily = defaultFontFamily
                )
            }
        }
        // Last child of the Box, so it draws on top; on the first frame it gets Offset.Zero, and
        // once layout writes the real offset the state change recomposes it with that value.
        TextTranslatable(Modifier, uiState, wonAmountTextOffset.value)
    }
}
