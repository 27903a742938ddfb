/*
 * Supplies theme-based defaults for primary button padding and colors. Any single parameter can be
 * overridden while the others keep their theme values.
 */
package com.vallelix.composable.button.primary

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.vallelix.ui.compose.theme.VallelixTheme

object PrimaryButtonDefaults {

    @Composable
    fun contentPadding(
        start: Dp = VallelixTheme.spacing.spacingLg,
        top: Dp = VallelixTheme.spacing.spacingMd,
        end: Dp = VallelixTheme.spacing.spacingLg,
        bottom: Dp = VallelixTheme.spacing.spacingMd
    ): PaddingValues =
        PaddingValues(start, top, end, bottom)

    @Composable
    fun buttonColors(
        containerColor: Color = VallelixTheme.colorScheme.buttonPrimaryBg,
        contentColor: Color = VallelixTheme.colorScheme.buttonPrimaryFg
    ): PrimaryButtonColors =
        PrimaryButtonColors(containerColor, contentColor)
}
