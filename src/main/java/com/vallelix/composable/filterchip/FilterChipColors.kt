/*
 * Holds the chip's text and background colours for unselected and selected states.
 */
package com.vallelix.composable.filterchip

import androidx.compose.ui.graphics.Color

data class FilterChipColors(
    val textColor: Color,
    val backgroundColor: Color,
    val selectedTextColor: Color,
    val selectedBackgroundColor: Color,
)
