/*
 * Renders a screen that shows symbols in a horizontally scrolling row, each with a checkbox, plus
 * a read-only progress slider that follows the row's scroll position and three circles that turn
 * green as the number of checked symbols reaches one, two and three. Checkbox taps are only sent
 * out as ToggleSymbolStatus actions; the checked flags come back in uiState.symbolsToggleStatus,
 * and their true count drives circlesColoring. The home button leaves the screen only when all
 * three circles are green, emitting ResetSymbols before navigating to the menu; otherwise it
 * starts a short horizontal shake of the circle row. The background comes from MenuBackground,
 * with a bundled drawable when that yields nothing.
 */
package com.galsalio.mma.manage.presenter.screen_composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.galsalio.mma.manage.R
import com.galsalio.mma.manage.logic.other.Destinations
import com.galsalio.mma.manage.logic.other.MenuBackground
import com.galsalio.mma.manage.logic.pharaoh.PharaohUiAction
import com.galsalio.mma.manage.logic.pharaoh.PharaohUiState
import com.galsalio.mma.manage.logic.symbol.Symbol
import com.galsalio.mma.manage.presenter.composables.button.ButtonRounded
import com.galsalio.mma.manage.presenter.composables.game.SymbolComposable
import com.galsalio.mma.manage.presenter.theme.defaultFontFamily
import com.galsalio.mma.manage.presenter.theme.normalFontSize
import com.galsalio.mma.manage.presenter.theme.smallerFontSize
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun SymbolsScreenComposable(
    modifier: Modifier,
    uiState: PharaohUiState,
    onEmitAction: (PharaohUiAction) -> Unit,
    navigate: (route: String) -> Unit
) {
    val context = LocalContext.current
    // Both golds share hue 50.6; the darker one has lower saturation and value and marks the
    // unchecked or inactive parts of the checkboxes and the slider track.
    val goldenColor = Color.hsv(50.6f, 1f, 1f)
    val darkGoldenColor = Color.hsv(50.6f, 0.7f, 0.7f)

    val symbolsRowState = rememberLazyListState()

    // Written by every item's onSizeChanged, so it holds the last measured item size; it stays
    // zero until the first item is measured, and the slider math then divides by 1 instead of the
    // width.
    var symbolItemSize by remember { mutableStateOf(IntSize.Zero) }
    var sliderValueTarget by remember { mutableStateOf(Triple(0f, 0f, false)) }

    // Wrapping the list-state reads in derivedStateOf means this composable recomposes only when
    // the index or offset value actually changes.
    val firstVisibleItemIndex by remember {
        derivedStateOf { symbolsRowState.firstVisibleItemIndex }
    }
    val firstVisibleItemScrollOffset by remember {
        derivedStateOf { symbolsRowState.firstVisibleItemScrollOffset }
    }

    // Scroll progress of the symbols row, shown by the slider
    val sliderValue = (
            (firstVisibleItemIndex / 9f) +
                    ((firstVisibleItemScrollOffset / 9) / (if(symbolItemSize.width == 0) 1f else symbolItemSize.width.toFloat()))
            )

    // tween(0, 0) makes the animation jump straight to sliderValue. Worked example: index 3,
    // offset 180 px, item width 300 px gives 3/9 ≈ 0.333 plus (180/9 = 20, integer division) / 300
    // ≈ 0.067, so about 0.4, which the Slider below shows doubled as 0.8.
    val sliderAnimated by animateFloatAsState(
        sliderValue,
        animationSpec = tween(0, 0),
        label = "Slider animation"
    )

    // Maps the count of checked symbols to the three circles. Zero lights none, one lights the
    // first, two light the first two, and three or more light all three.
    var circlesColoring by remember {
        mutableStateOf(
            when (uiState.symbolsToggleStatus.count { it }) {
                0 -> Triple(false, false, false)
                1 -> Triple(true, false, false)
                2 -> Triple(true, true, false)
                else -> Triple(true, true, true)
            }
        )
    }

    var sliderJob: Job? = null

    // Keyed on the first component, so it restarts only when that value changes. When the third
    // flag is set, it waits 1000 ms and then clears the flag while keeping the first two values.
    LaunchedEffect(sliderValueTarget.first) {
        if (sliderValueTarget.third) {
            sliderJob?.cancel()
            sliderJob = launch {
                delay(1000)
                sliderValueTarget = Triple(sliderValueTarget.first, sliderValueTarget.second, false)
            }
        }
    }

    // remember alone would keep the coloring computed at first composition, so this effect
    // recomputes it each time the checked count changes.
    LaunchedEffect(uiState.symbolsToggleStatus.count { it }) {
        circlesColoring = when (uiState.symbolsToggleStatus.count { it }) {
            0 -> Triple(false, false, false)
            1 -> Triple(true, false, false)
            2 -> Triple(true, true, false)
            else -> Triple(true, true, true)
        }
    }

    // Used only as the key of the shake effect; zero means no shake has been requested yet.
    var shakeTrigger by remember { mutableLongStateOf(0L) }
    var shakeTarget by remember { mutableFloatStateOf(0f) }

    // The very high stiffness makes the offset follow each new target almost at once, so the 40 ms
    // steps below read as a jitter instead of a slow sway.
    val shakeValue by animateFloatAsState(
        shakeTarget,
        animationSpec = spring(
            stiffness = 100_000f
        ),
        label = "Shaking animation"
    )

    // Alternates the target between +5 and -5 ten times (i = 0 gives 5, i = 9 gives -5), 40 ms
    // apart, for about 400 ms. It then returns the target to 0 so the row settles back in place.
    LaunchedEffect(shakeTrigger) {
        // Skips the run on first composition, when the key is still zero.
        if (shakeTrigger == 0L) return@LaunchedEffect

        repeat(10) { i ->
            shakeTarget = if (i % 2 == 0) 5f else -5f
            delay(40)
        }
        shakeTarget = 0f
    }

    val uri = MenuBackground.uri
    // Remembered per uri so the image lookup is not repeated on every recomposition; a null result
    // selects the back_all drawable below.
    val backgroundBitmap by remember(uri) { mutableStateOf(MenuBackground.findImage(context)) }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Image(
            bitmap = backgroundBitmap ?: ImageBitmap.imageResource(R.drawable.back_all),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // Pinned to the top-end corner of the full-screen Box, above the centered content column.
        ButtonRounded(
            modifier = Modifier
                .size(64.dp)
                .align(alignment = Alignment.TopEnd),
            imageResource = R.drawable.button_home,
            onClick = {
                if(circlesColoring.first && circlesColoring.second && circlesColoring.third)
                {
                    // The reset is emitted before navigating, so the checked flags are cleared
                    // before the menu route is opened.
                    onEmitAction(PharaohUiAction.ResetSymbols)
                    navigate(Destinations.Menu.destination)
                } else {
                    // Using the current time gives each tap a new key, so the shake effect
                    // restarts every time. The +1 keeps the value non-zero, which the effect's
                    // zero check would otherwise skip.
                    shakeTrigger = System.currentTimeMillis() + 1L
                }
            }
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.symbols_screen_tip),
                modifier = Modifier.padding(
                    vertical = 0.dp,
                    horizontal = 64.dp
                ),
                fontSize = smallerFontSize,
                fontFamily = defaultFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = normalFontSize
            )
            LazyRow(
                modifier = Modifier.fillMaxHeight(0.5f),
                state = symbolsRowState
            ) {
                // The same index i both reads symbolsToggleStatus[i] and is sent in
                // ToggleSymbolStatus(i). The symbols list and the status list must therefore line
                // up by position, and the status list must be at least as long.
                itemsIndexed(Symbol.getSymbolsList()) { i, symbol ->
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .onSizeChanged{ symbolItemSize = it },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        SymbolComposable(Modifier, symbol, ContentScale.FillHeight)
                        Spacer(modifier = Modifier.height(8.dp))
                        // The positional colors are the checked box color, the unchecked box color
                        // and the checkmark color. The new value passed to onCheckedChange is
                        // ignored, so the box changes only after uiState comes back with the
                        // toggled flag.
                        Checkbox(
                            checked = uiState.symbolsToggleStatus[i],
                            onCheckedChange = { _ -> onEmitAction(PharaohUiAction.ToggleSymbolStatus(i)) },
                            modifier = Modifier
                                .size(100.dp)
                                .scale(1.2f),
                            colors = CheckboxDefaults.colors(
                                goldenColor,
                                darkGoldenColor,
                                Color.Blue
                            )
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(32.dp))
            // The slider is disabled, has a no-op onValueChange and a transparent thumb, so it
            // works only as a progress bar. The disabled colors repeat the enabled ones because
            // the disabled set is what gets drawn. Its value is sliderAnimated doubled on the
            // default 0 to 1 range.
            Slider(
                value = sliderAnimated * 2,
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp)
                    .scale(scaleX = 1f, scaleY = 2f)
                    .padding(vertical = 0.dp, horizontal = 24.dp),
                enabled = false,
                colors = SliderDefaults.colors(
                    thumbColor = Color.Transparent,
                    activeTrackColor = goldenColor,
                    inactiveTrackColor = darkGoldenColor,
                    disabledThumbColor = Color.Transparent,
                    disabledActiveTrackColor = goldenColor,
                    disabledInactiveTrackColor = darkGoldenColor
                )
            )
            Spacer(modifier = Modifier.height(24.dp))
            // shakeValue is added to the fixed 28 dp horizontal offset, moving the whole circle
            // row up to 5 dp either way while a shake runs.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp)
                    .offset(x = 28.dp + shakeValue.dp, y = 0.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each circle fades between red and green when its flag in circlesColoring flips,
                // rather than switching colors instantly.
                val circle1Color by animateColorAsState(
                    if (circlesColoring.first) Color.Green else Color.Red,
                    label = "Circle 1 color animation"
                )
                val circle2Color by animateColorAsState(
                    if (circlesColoring.second) Color.Green else Color.Red,
                    label = "Circle 2 color animation"
                )
                val circle3Color by animateColorAsState(
                    if (circlesColoring.third) Color.Green else Color.Red,
                    label = "Circle 3 color animation"
                )
                // Clipping with 24 dp corners on a 24 dp box draws a filled circle.
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape.copy(all = CornerSize(24.dp)))
                        .background(circle1Color)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape.copy(all = CornerSize(24.dp)))
                        .background(circle2Color)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape.copy(all = CornerSize(24.dp)))
                        .background(circle3Color)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // This display-only checkbox is checked only when all three circles are green. Its
                // box colors are all transparent, so only the green checkmark appears, and only
                // once all three are lit.
                Checkbox(
                    checked = circlesColoring.first && circlesColoring.second && circlesColoring.third,
                    onCheckedChange = {},
                    modifier = Modifier.scale(2f),
                    enabled = false,
                    colors = CheckboxDefaults.colors(
                        Color.Transparent,
                        Color.Transparent,
                        Color.Green,
                        Color.Transparent,
                        Color.Transparent
                    )
                )
            }
        }
    }
}
