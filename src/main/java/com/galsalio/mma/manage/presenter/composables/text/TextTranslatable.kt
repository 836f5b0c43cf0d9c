/*
 * Shows a win amount that animates between three display states read from the passed UI state. It
 * is hidden when idle, enlarged and opaque while highlighting, and it shrinks, fades and flies
 * toward a balance target when going away. The text's own root position is captured once on first
 * layout and used to compute that flight. Scale, alpha and offset each animate toward a target
 * chosen by the current state, while a keyed effect updates the displayed string.
 */
package com.galsalio.mma.manage.presenter.composables.text

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galsalio.mma.manage.logic.pharaoh.PharaohUiState
import com.galsalio.mma.manage.presenter.theme.bigFontSize
import com.galsalio.mma.manage.presenter.theme.defaultFontFamily
import com.galsalio.mma.manage.presenter.theme.formatted

/**
 * Duration in ms of the scale and alpha changes when entering the highlighting state; every other
 * transition uses 1000 ms.
 */
const val HIGHLIGHTING_TIME = 500
@Composable
fun TextTranslatable(modifier: Modifier, uiState: PharaohUiState, balanceTargetPosition: Offset) {
  // Pixels per dp, used to turn the pixel positions from layout into the dp offset applied below.
  val density = LocalDensity.current.density

  // Root position in pixels. For example, target (500, 100), start (200, 400) and density 2 give a
  // GoingAway offset of (150 + 80, -150) = (230, -150) dp.
  var startPosition by remember { mutableStateOf(Offset.Zero) }
  // The duration is picked from the new state, so it governs the transition into that state; the
  // offset animation always uses 1000 ms.
  val animationDuration = if (uiState.totalWinShowingState is PharaohUiState.TotalWinShowingState.Highlighting)HIGHLIGHTING_TIME else 1000

  val scale by animateFloatAsState(
    when (uiState.totalWinShowingState) {
      is PharaohUiState.TotalWinShowingState.GoingAway -> 0.33f
      is PharaohUiState.TotalWinShowingState.Highlighting -> 1.2f
      // GoingAway shrinks the text to a third of its size while it moves; Idle restores normal
      // size.
      PharaohUiState.TotalWinShowingState.Idle -> 1f
    },
    animationSpec = tween(durationMillis = animationDuration, delayMillis = 0, easing = LinearEasing), label = "Scale animation"
  )

  // When going away, the text flies from its start position toward the balance position (in dp)
  val offset by animateOffsetAsState(
    when (uiState.totalWinShowingState) {
      is PharaohUiState.TotalWinShowingState.GoingAway -> (
          Offset((balanceTargetPosition.x - startPosition.x) / density + 80, (balanceTargetPosition.y - startPosition.y) / density))
      is PharaohUiState.TotalWinShowingState.Highlighting -> Offset.Zero
      // Highlighting and Idle both target no shift, so after GoingAway the text slides back to its
      // laid-out place.
      PharaohUiState.TotalWinShowingState.Idle -> Offset.Zero
    },
    animationSpec = tween(durationMillis = 1000, delayMillis = 0, easing = LinearEasing), label = "Offset animation"
  )

  val alpha by animateFloatAsState(
    when (uiState.totalWinShowingState) {
      is PharaohUiState.TotalWinShowingState.GoingAway -> 0f
      is PharaohUiState.TotalWinShowingState.Highlighting -> 1f
      // Only Highlighting makes the text visible; Idle and GoingAway both fade it to transparent.
      PharaohUiState.TotalWinShowingState.Idle -> 0f
    },
    animationSpec = tween(durationMillis = animationDuration, delayMillis = 0, easing = LinearEasing), label = "Alpha animation"
  )

  var amount by remember { mutableStateOf("") }

  // Runs again each time the state changes by equality, replacing the displayed string.
  LaunchedEffect(uiState.totalWinShowingState) {
    uiState.totalWinShowingState.apply {
      // A bare amount here resolves to the local variable and not to a receiver member, so
      // GoingAway keeps the last shown string during the fly-out, while Highlighting reads the
      // state's value through this.
      amount = when (this) {
        is PharaohUiState.TotalWinShowingState.GoingAway -> amount
        is PharaohUiState.TotalWinShowingState.Highlighting -> this.amount.formatted()
        // Idle clears the text.
        PharaohUiState.TotalWinShowingState.Idle -> ""
      }
    }
  }


  // Records the initial position in root only once
  val onPositioned = remember {
    { coordinates: LayoutCoordinates ->
      if (startPosition == Offset.Zero) {
        // This is written only while the value is still zero, so later moves caused by the offset
        // never overwrite the captured start position.
        startPosition = coordinates.positionInRoot()
      }
    }
  }


  // onGloballyPositioned sits before offset in the modifier chain, so it reports the unshifted
  // position; scale and alpha are applied after the shift.
  Text(text = amount,
       modifier
         .onGloballyPositioned(onPositioned)
         .offset(x = offset.x.dp, y = offset.y.dp)
         .scale(scale)
         .alpha(alpha),
       fontSize = bigFontSize,
       fontFamily = defaultFontFamily,
       textAlign = TextAlign.Center
             )
}
