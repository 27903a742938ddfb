/*
 * Groups the fill, content and border colors of a secondary button.
 */
package com.vallelix.composable.button.secondary

import androidx.compose.ui.graphics.Color

data class SecondaryButtonColors(
    val containerColor: Color,
    val contentColor: Color,
    val borderColor: Color,
)
