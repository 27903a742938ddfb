/*
 * Supplies default padding and display flags for feed item headers, taking the spacing from the
 * current theme.
 */
package com.vallelix.feature.feed.components.feeditemheader

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import com.vallelix.ui.compose.theme.VallelixTheme

internal object FeedItemHeaderDefaults {

    /**
     * Padding is large on start, top and end but medium at the bottom, and any side can be
     * overridden.
     */
    @Composable
    fun contentPadding(
        start: Dp = VallelixTheme.spacing.spacingLg,
        top: Dp = VallelixTheme.spacing.spacingLg,
        end: Dp = VallelixTheme.spacing.spacingLg,
        bottom: Dp = VallelixTheme.spacing.spacingMd,
    ): PaddingValues = PaddingValues(
        start = start,
        top = top,
        end = end,
        bottom = bottom,
    )

    /**
     * By default the menu is shown and the full author name is not.
     */
    @Composable
    fun config(
        isShowMenu: Boolean = true,
        isShowFullAuthorName: Boolean = false,
    ) = FeedItemHeaderConfig(
        isShowMenu = isShowMenu,
        isShowFullAuthorName = isShowFullAuthorName,
    )
}
