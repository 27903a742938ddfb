/*
 * Carries an avatar's display size and whether a click ripple shows.
 */
package com.vallelix.composable.avatar

import androidx.compose.ui.unit.Dp

data class AvatarConfig(
    val size: Dp,
    val isShowClickRipple: Boolean,
)
