/*
 * Shows how many characters remain before a text limit, never going below zero. A minimum width
 * keeps its size steady.
 */
package com.vallelix.composable.composer.textfield

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import com.vallelix.ui.compose.theme.VallelixTheme

@Composable
fun MaxLengthTextFieldIndicator(
    modifier: Modifier,
    textLength: Int,
    maxLength: Int
) {
    // The measurer and the style must both be ready before the remembered width is computed below.
    val textMeasurer = rememberTextMeasurer()
    val textStyle = VallelixTheme.typography.textSmRegular
    // Width in pixels of the limit itself, used as the indicator's minimum width
    val spaceValue by remember(maxLength) {
        // The width is keyed on maxLength only, so it is measured again only when the limit
        // changes. A change of style alone does not re-measure it.
        mutableIntStateOf(textMeasurer.measure(maxLength.toString(), style = textStyle).size.width)
    }

    val currentLength = maxLength - textLength

    // Converts the pixel width to dp, so a limit of 100 keeps the space of "100" even when only
    // "5" remains.
    Text(
        modifier = modifier.defaultMinSize(minWidth = with(LocalDensity.current) { spaceValue.toDp() }),
        text = currentLength.coerceAtLeast(0).toString(),
        color = VallelixTheme.colorScheme.textPlaceholder,
        textAlign = TextAlign.Center,
        style = textStyle
    )
}
