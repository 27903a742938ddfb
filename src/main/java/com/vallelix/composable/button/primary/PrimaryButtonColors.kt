/*
 * Pairs the background and foreground colors a primary button draws with.
 */
package com.vallelix.composable.button.primary

import androidx.compose.ui.graphics.Color

data class PrimaryButtonColors(
    val containerColor: Color,
    val contentColor: Color
)
