package com.vallelix.ui.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * default() gives the app's own colours; a network's theme builds its set through the constructor.
 */
data class ThemeColors(
    val brandPrimaryColors: BrandPrimaryColors,
    val secondaryColor: Color,
    val tertiaryColor: Color
) {
    companion object {
        fun default() = ThemeColors(
            brandPrimaryColors = VallelixColor.defaultBrandPrimaryColors(),
            secondaryColor = VallelixColor.defaultSecondaryColor(),
            tertiaryColor = VallelixColor.defaultTertiaryColor(),
        )
    }
}
