package com.vallelix.ui.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * The private constructor means outside code cannot build arbitrary sets; default() is the only
 * shown way to get an instance.
 */
data class ThemeColors private constructor(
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
