/*
 * Gives theme-based layout defaults for a list of attachments: horizontal padding with no top or
 * bottom padding, and a vertical gap between items. Both read VallelixTheme, so they can only be
 * called during composition.
 */
package com.vallelix.composable.attachments.file

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import com.vallelix.ui.compose.theme.VallelixTheme

object FileAttachmentsDefaults {
    @Composable
    fun contentPadding(
        start: Dp = VallelixTheme.spacing.spacingXl,
        top: Dp = VallelixTheme.spacing.spacingNone,
        end: Dp = VallelixTheme.spacing.spacingXl,
        bottom: Dp = VallelixTheme.spacing.spacingNone
    ): PaddingValues =
        PaddingValues(start, top, end, bottom)

    /**
     * Returns the argument unchanged. The default gap is spacingLg, the same gap FileAttachment
     * leaves between its own parts.
     */
    @Composable
    fun verticalArrangement(
        vertical: Arrangement.Vertical = Arrangement.spacedBy(
            VallelixTheme.spacing.spacingLg
        )
    ): Arrangement.Vertical =
        vertical
}
