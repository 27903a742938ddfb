/*
 * Sets the stack's avatar size and whether the first avatar draws on top.
 */
package com.vallelix.composable.avatar

import androidx.compose.ui.unit.Dp

data class AvatarStackConfig(
    val avatarSize: Dp,
    val firstOnTop: Boolean = false,
)
