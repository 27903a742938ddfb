/*
 * Holds the text and color for the badge that ends an avatar stack.
 */
package com.vallelix.composable.avatar

import androidx.compose.ui.graphics.Color

data class AvatarStackOverflow(
    val text: String,
    val textColor: Color,
)
