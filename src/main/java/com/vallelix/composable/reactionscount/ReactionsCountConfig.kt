/*
 * Holds the icon size and count text style that ReactionsCount draws with.
 */
package com.vallelix.composable.reactionscount

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class ReactionsCountConfig(
    val iconSize: Dp,
    val textStyle: TextStyle,
)
