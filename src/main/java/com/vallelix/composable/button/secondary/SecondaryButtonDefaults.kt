/*
 * Builds theme-based defaults for secondary buttons: a padding builder and a color builder whose
 * arguments default to VallelixTheme values, so a caller can override any one value and keep the
 * rest.
 */
package com.vallelix.composable.button.secondary

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.vallelix.ui.compose.theme.VallelixTheme

object SecondaryButtonDefaults {
    /**
     * These defaults match the padding SecondaryButton uses for size SM: large spacing at the
     * sides and medium spacing at the top and bottom.
     */
    @Composable
    fun contentPadding(
        start: Dp = VallelixTheme.spacing.spacingLg,
        top: Dp = VallelixTheme.spacing.spacingMd,
        end: Dp = VallelixTheme.spacing.spacingLg,
        bottom: Dp = VallelixTheme.spacing.spacingMd
    ): PaddingValues = PaddingValues(start, top, end, bottom)

    /**
     * Reads colors from VallelixTheme, so it must be called inside a composition.
     */
    @Composable
    fun buttonColors(
        containerColor: Color = VallelixTheme.colorScheme.buttonSecondaryBg,
        contentColor: Color = VallelixTheme.colorScheme.buttonSecondaryFg,
        borderColor: Color = VallelixTheme.colorScheme.buttonSecondaryBorder
    ): SecondaryButtonColors = SecondaryButtonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        borderColor = borderColor
    )
}
