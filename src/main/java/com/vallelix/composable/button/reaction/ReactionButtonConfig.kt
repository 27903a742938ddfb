/*
 * Holds the display settings for a reaction button: its style, layout direction, whether presses
 * show a ripple, and its icon size.
 */
package com.vallelix.composable.button.reaction

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

data class ReactionButtonConfig(
    val buttonType: ReactionButtonType,
    val layoutDirection: LayoutDirection,
    val showRipple: Boolean,
    val iconSize: Dp
)
