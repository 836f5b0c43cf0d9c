/*
 * Draws three vertically scrolling columns of symbols from uiState.displayedSymbols, layered
 * between a tinted background image and frame images, and animates each column to the index
 * uiState gives it whenever that index changes. The outer Box's measured size, kept in dp, sets
 * the padding and row height. Those values feed both the item heights and the pixel distances the
 * scroll effects compute. Each column's LazyListState is shared between its LaunchedEffect, which
 * moves it, and its items, which read its position to decide which symbol is enlarged.
 */
package com.galsalio.mma.manage.presenter.composables.game

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.galsalio.mma.manage.R
import com.galsalio.mma.manage.logic.pharaoh.PharaohUiState
import com.galsalio.mma.manage.logic.symbol.Symbol

import java.util.Date

import kotlin.random.Random

/**
 * Each sets how many items its column's LazyColumn holds, and so how far that column can travel in
 * one spin.
 */
const val SPIN_ITERATIONS_COLUMN_1 = 100
const val SPIN_ITERATIONS_COLUMN_2 = 150
const val SPIN_ITERATIONS_COLUMN_3 = 200
const val SPIN_TIMING = 4000

/**
 * Side length in dp that the preview gives the composable.
 */
const val BANDIT_COMPOSABLE_SIZE = 340

/**
 * The modifier goes on the outer Box. Only uiState's three column indices and displayedSymbols are
 * read here.
 */
@Composable
fun BanditComposable(modifier: Modifier, uiState: PharaohUiState) {
    // Sizes below are kept in dp, but animateScrollBy takes pixels, so scroll distances are
    // multiplied by this factor.
    val density = LocalDensity.current.density
    // One state per column. It is shared by the effect that scrolls the column and by that
    // column's items, which read its first visible index and offset.
    val lazyListState1 = rememberLazyListState()
    val lazyListState2 = rememberLazyListState()
    val lazyListState3 = rememberLazyListState()

    // Holds the measured size converted to dp, not pixels.
    val boxSize = remember { mutableStateOf(IntSize.Zero) }
    // boxSize is still Zero when this initializer runs, and it runs only once, so this and
    // symbolHeight start at 0 and get real values only from onSizeChanged.
    val colPadding = remember { mutableFloatStateOf(0.08f * boxSize.value.width) }
    // With 0.08 padding on each side and 0.28 per row, 2 × 0.08 + 3 × 0.28 = 1.0, so exactly three
    // rows fill the padded height. For a 340 dp box: padding 27.2, row 95.2, and 3 × 95.2 = 285.6
    // = 340 − 54.4.
    val symbolHeight = remember { mutableFloatStateOf(0.28f * boxSize.value.width) }

    // Keyed on the index, so assigning a new value cancels any running scroll and starts a new one
    // from the current position. Reassigning the same value does not rerun it.
    LaunchedEffect(uiState.banditColumnIndex1) {
        // Zero jumps straight back to the first item with no animation.
        if (uiState.banditColumnIndex1 == 0) {
            lazyListState1.scrollToItem(0)
        }
        else {
            // Rows still to travel × row height in dp × density. Example: target 40, first visible
            // 0, row 95.2 dp, density 2 gives 40 × 95.2 × 2 = 7616 px. This lands on a row
            // boundary only because every item is laid out exactly symbolHeight dp tall.
            val pxDistanceToBeScrolled = (uiState.banditColumnIndex1 - lazyListState1.firstVisibleItemIndex) *
                    symbolHeight.floatValue * density
            // nextInt(1000) yields 0 to 999, so this column runs for 8001 to 9000 ms, at constant
            // speed because the easing is linear.
            val spinAnimationSpec =
                    tween<Float>(
                        durationMillis = 9000 - Random(Date().time).nextInt(1000),
                        delayMillis = 0,
                        easing = LinearEasing
                    )
            // Suspends until the scroll finishes or the effect is cancelled by a new index.
            lazyListState1.animateScrollBy(pxDistanceToBeScrolled, spinAnimationSpec)
        }
    }
    LaunchedEffect(uiState.banditColumnIndex2) {
        if (uiState.banditColumnIndex2 == 0) {
            lazyListState2.scrollToItem(0)
        }
        else {
            // Same distance rule as column 1, measured against this column's own first visible
            // item.
            val pxDistanceToBeScrolled = (uiState.banditColumnIndex2 - lazyListState2.firstVisibleItemIndex) *
                    symbolHeight.floatValue * density
            // Runs for 12001 to 13000 ms, so this column stops after column 1.
            val spinAnimationSpec =
                tween<Float>(
                    durationMillis = 13000 - Random(Date().time).nextInt(1000),
                    delayMillis = 0,
                    easing = LinearEasing
                )
            lazyListState2.animateScrollBy(pxDistanceToBeScrolled, spinAnimationSpec)
        }
    }
    LaunchedEffect(uiState.banditColumnIndex3) {
        if (uiState.banditColumnIndex3 == 0) {
            lazyListState3.scrollToItem(0)
        }
        else {
            val pxDistanceToBeScrolled = (uiState.banditColumnIndex3 - lazyListState3.firstVisibleItemIndex) *
                    symbolHeight.floatValue * density
            // A fixed 16000 ms makes this column always the last to stop.
            val spinAnimationSpec =
                tween<Float>(
                    durationMillis = 16000,
                    delayMillis = 0,
                    easing = LinearEasing
                )
            lazyListState3.animateScrollBy(pxDistanceToBeScrolled, spinAnimationSpec)
        }
    }

    // Children draw in order, each on top of the last: background, reel columns, square frames,
    // outer frame. The height modifier asks for zero height until the first size report, because
    // width starts at 0. After that, it asks for a height equal to the box's own width in dp, so
    // the box is square unless the incoming modifier fixes the height.
    Box(
        modifier = modifier
            .onSizeChanged {
                // Stored in dp, derived sizes follow the box height
                boxSize.value = IntSize(
                    (it.width / density).toInt(),
                    (it.height / density).toInt()
                )
                colPadding.floatValue = 0.08f * boxSize.value.height
                symbolHeight.floatValue = 0.28f * boxSize.value.height
            }
            .height(boxSize.value.width.dp),
        contentAlignment = Alignment.Center
    ) {
        // Inset by two-thirds of the column padding, with corners rounded by the same amount, and
        // blended with a 40%-alpha white tint in Multiply mode.
        Image(
            painter = painterResource(id = R.drawable.back_bandit),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding((colPadding.floatValue * 0.66f).dp)
                .clip(
                    RoundedCornerShape(
                        (colPadding.floatValue * 0.66f).dp
                    )
                ),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(
                Color.White.copy(alpha = 0.4f),
                BlendMode.Multiply
            )
        )
        // Inset by colPadding on every side and clipped, so symbols scrolled outside the three-row
        // window are hidden. Row measures each child against the width still left, so fractions of
        // 0.33, 0.5 and full give near-equal thirds. For a 300 px row: 99, then 100.5, then 100.5.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(colPadding.floatValue.dp)
                .clip(RectangleShape),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // reverseLayout puts index 0 at the bottom, so scrolling forward moves symbols
            // downward. With user scrolling disabled, only the effects above move this column.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(0.33f),
                state = lazyListState1,
                reverseLayout = true,
                verticalArrangement = Arrangement.Center,
                userScrollEnabled = false,
            ) {
                // it is the item's index in the column, 0 to 99.
                items(SPIN_ITERATIONS_COLUMN_1) {
                    // The derived state is remembered per item and tracks how far the bottom
                    // visible item has scrolled out of alignment.
                    val scrollOffset = remember {
                        derivedStateOf {
                            lazyListState1.firstVisibleItemScrollOffset
                        }
                    }.value
                    // When aligned (offset 0), the item at firstVisibleIndex + 1, the centre of
                    // the three rows, gets 1.1. Once the column is between positions, the target
                    // moves to firstVisibleIndex + 2. Example: first visible 10 gives item 11 at
                    // offset 0 and item 12 at offset > 0. Every other item gets 0.85.
                    val targetScale = if (scrollOffset > 0) {
                        val firstVisibleIndex = remember {
                            derivedStateOf {
                                lazyListState1.firstVisibleItemIndex
                            }
                        }.value
                        // This evaluates to 1.1 only when firstVisibleIndex equals it - 2.
                        if (firstVisibleIndex == it - 1 || firstVisibleIndex != it - 2) 0.85f
                        else 1.1f
                    } else {
                        val firstVisibleIndex = remember {
                            derivedStateOf {
                                lazyListState1.firstVisibleItemIndex
                            }
                        }.value
                        if (firstVisibleIndex == it || firstVisibleIndex != it - 1) 0.85f
                        else 1.1f
                    }

                    // Eases the change in scale over 500 ms. scale affects drawing only, so item
                    // heights and the scroll distances based on them stay the same.
                    val scale by animateFloatAsState(
                        targetValue = targetScale,
                        animationSpec = tween(500),
                        label = "Column 1 symbols scale animation"
                    )
                    // A missing column entry or a missing symbol at this index falls back to
                    // Symbol.dummy.
                    val symbol = uiState.displayedSymbols[0]?.get(it) ?: Symbol.dummy

                    // The height matches the row height used in the scroll-distance calculation.
                    SymbolComposable(
                        modifier = Modifier
                            .height(symbolHeight.floatValue.dp)
                            .scale(scale),
                        symbol
                    )
                }
            }
            // Same scaling rules as column 1, using lazyListState2 and displayedSymbols[1]. It
            // takes half of the width left after column 1.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(0.5f),
                state = lazyListState2,
                reverseLayout = true,
                verticalArrangement = Arrangement.Center,
                userScrollEnabled = false,
            ) {
                items(SPIN_ITERATIONS_COLUMN_2) {
                    val scrollOffset = remember {
                        derivedStateOf {
                            lazyListState2.firstVisibleItemScrollOffset
                        }
                    }.value
                    val targetScale = if (scrollOffset > 0) {
                        val firstVisibleIndex = remember {
                            derivedStateOf {
                                lazyListState2.firstVisibleItemIndex
                            }
                        }.value
                        if (firstVisibleIndex == it - 1 || firstVisibleIndex != it - 2) 0.85f
                        else 1.1f
                    } else {
                        val firstVisibleIndex = remember {
                            derivedStateOf {
                                lazyListState2.firstVisibleItemIndex
                            }
                        }.value
                        if (firstVisibleIndex == it || firstVisibleIndex != it - 1) 0.85f
                        else 1.1f
                    }

                    val scale by animateFloatAsState(
                        targetValue = targetScale,
                        animationSpec = tween(500),
                        label = "Column 2 symbols scale animation"
                    )
                    val symbol = uiState.displayedSymbols[1]?.get(it) ?: Symbol.dummy

                    SymbolComposable(
                        modifier = Modifier
                            .height(symbolHeight.floatValue.dp)
                            .scale(scale),
                        symbol
                    )
                }
            }
            // Same rules again with lazyListState3 and displayedSymbols[2]. It takes all remaining
            // width.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = lazyListState3,
                reverseLayout = true,
                verticalArrangement = Arrangement.Center,
                userScrollEnabled = false,
            ) {
                items(SPIN_ITERATIONS_COLUMN_3) {
                    val scrollOffset = remember {
                        derivedStateOf {
                            lazyListState3.firstVisibleItemScrollOffset
                        }
                    }.value
                    val targetScale = if (scrollOffset > 0) {
                        val firstVisibleIndex = remember {
                            derivedStateOf {
                                lazyListState3.firstVisibleItemIndex
                            }
                        }.value

                        if (firstVisibleIndex == it - 1 || firstVisibleIndex != it - 2) 0.85f
                        else 1.1f
                    } else {
                        val firstVisibleIndex = remember {
                            derivedStateOf {
                                lazyListState3.firstVisibleItemIndex
                            }
                        }.value
                        if (firstVisibleIndex == it || firstVisibleIndex != it - 1) 0.85f
                        else 1.1f
                    }

                    val scale by animateFloatAsState(
                        targetValue = targetScale,
                        animationSpec = tween(500),
                        label = "Column 3 symbols scale animation"
                    )
                    val symbol = uiState.displayedSymbols[2]?.get(it) ?: Symbol.dummy

                    SymbolComposable(
                        modifier = Modifier
                            .height(symbolHeight.floatValue.dp)
                            .scale(scale),
                        symbol
                    )
                }
            }
        }
        // Uses the same horizontal padding and width split as the reel columns, so each square
        // frame sits over one column. The Box's centre alignment places this row vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = colPadding.floatValue.dp,
                    vertical = 0.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // FillWidth scales the frame to the column width and lets its height follow the
            // image's aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.frame_square),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(0.33f),
                contentScale = ContentScale.FillWidth
            )
            Image(
                painter = painterResource(id = R.drawable.frame_square),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(0.5f),
                contentScale = ContentScale.FillWidth
            )
            Image(
                painter = painterResource(id = R.drawable.frame_square),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }
        // Drawn last, so this frame covers the edges of everything beneath it.
        Image(
            painter = painterResource(id = R.drawable.frame_rect),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * Renders at BANDIT_COMPOSABLE_SIZE dp square with a default PharaohUiState, so the columns appear
 * in their initial state.
 */
@Preview
@Composable
fun BanditComposablePreview() {
    BanditComposable(
        modifier = Modifier.size(BANDIT_COMPOSABLE_SIZE.dp),
        uiState = PharaohUiState()
    )
}
