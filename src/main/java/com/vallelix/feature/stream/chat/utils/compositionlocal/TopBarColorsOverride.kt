/*
 * The four colors a top bar override supplies: background, title, subtitle and back button.
 */
package com.vallelix.feature.stream.chat.utils.compositionlocal

import androidx.compose.ui.graphics.Color

data class TopBarColorsOverride(
    val barsBackground: Color,
    val title: Color,
    val subTitle: Color,
    val backButton: Color,
)
