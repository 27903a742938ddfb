package com.vallelix.composable.topbarfilters

import androidx.compose.ui.graphics.Color

/**
 * Color configuration for top bar filter components.
 *
 * @param selectedBackgroundColor The color for the background of a selected item.
 * @param parentContainerColor The color for the background of the parent container.
 */
data class TopBarFilterColors(
    val selectedBackgroundColor: Color,
    val parentContainerColor: Color,
)
