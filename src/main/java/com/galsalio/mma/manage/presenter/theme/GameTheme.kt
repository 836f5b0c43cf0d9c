/*
 * Defines the app's Compose theme, with white as the primary and text colour, a single bundled
 * font family, four font sizes and Float helpers that round to two decimals for display. GameTheme
 * wraps its content in MaterialTheme and then ProvideTextStyle, and formatted relies on round.
 */
package com.galsalio.mma.manage.presenter.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.galsalio.mma.manage.R

import java.math.BigDecimal
import java.math.RoundingMode

val defaultFontFamily = FontFamily(
    Font(R.font.font_tinos)
)

val smallerFontSize = 30.sp
val normalFontSize = 36.sp
val biggerFontSize = 50.sp
val bigFontSize = 65.sp

@Composable
fun GameTheme(content: @Composable () -> Unit) {
    // Copies the colour scheme of the surrounding MaterialTheme, so only primary changes and every
    // other colour is inherited.
    MaterialTheme(
        colorScheme = MaterialTheme.colorScheme.copy(
            primary = Color.White,
        ),
    ) {
        // ProvideTextStyle merges this style into the current LocalTextStyle, so only the colour
        // is overridden.
        ProvideTextStyle(
            TextStyle(
                color = Color.White
            ),
            content = content
        )
    }
}

/**
 * Rounds the float's exact binary value half-up to two places; for example, 1.006f becomes 1.01.
 */
fun Float.round(): Float = BigDecimal(this.toDouble()).setScale(2, RoundingMode.HALF_UP).toFloat()

// Always shows two decimal places, e.g. 1.5 -> "1.50"
fun Float.formatted(): String = if (round().toString().split(".")[1].length == 1) round().toString().plus("0") else round().toString()
