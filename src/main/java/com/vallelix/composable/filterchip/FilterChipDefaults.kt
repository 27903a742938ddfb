/*
 * Builds the chip's default colours from the theme, and the caller can override each one.
 */
package com.vallelix.composable.filterchip

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.vallelix.ui.compose.theme.VallelixTheme

object FilterChipDefaults {
    /**
     * This is composable because its default values come from VallelixTheme, which can only be read
     * during composition.
     */
    @Composable
    fun colors(
        tintColor: Color = VallelixTheme.colorScheme.textWhite,
        backgroundColor: Color = VallelixTheme.colorScheme.alphaWhite20,
        selectedTintColor: Color = VallelixTheme.colorScheme.textWhite,
        selectedBackgroundColor: Color = VallelixTheme.colorScheme.bgBrandPrimarySolid,
    ): FilterChipColors {
        // The tint parameters map onto the text colour fields, which FilterChip uses for both the
        // icon and the label; for example, selectedTintColor becomes selectedTextColor.
        return FilterChipColors(
            textColor = tintColor,
            backgroundColor = backgroundColor,
            selectedTextColor = selectedTintColor,
            selectedBackgroundColor = selectedBackgroundColor,
        )
    }
}
