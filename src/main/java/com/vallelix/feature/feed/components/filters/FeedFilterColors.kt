/*
 * Holds the pair of colors a feed filter control is drawn with.
 */
package com.vallelix.feature.feed.components.filters

import androidx.compose.ui.graphics.Color

data class FeedFilterColors(
    val selectedBackgroundColor: Color,
    val parentContainerColor: Color
)
