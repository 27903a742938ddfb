/*
 * Holds shared size constants for Compose layouts: two aspect ratios and fixed dp dimensions, plus
 * two spacing values taken from the current VallelixTheme. Those two can only be read from inside
 * a composable function.
 */
package com.vallelix.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.vallelix.ui.compose.theme.VallelixTheme

object UiSize {
    val coverImageAspectRatio: Float = 2.8f

    val defaultImageAspectRatio: Float = 1.7f

    val compactComposerImageHeight: Dp = 128.dp

    val feedReactionsButtonHeight: Dp = 44.dp
    val feedButtonsIconSize: Dp = 20.dp
    val feedAvatarSize: Dp = 36.dp
    val userListAvatarSize: Dp = 48.dp
    val pinnedItemMediaSizeSmall: Dp = 80.dp
    val profileAvatarCollapsedSize: Dp = 36.dp
    val profileTopBarButtonSize: Dp = 28.dp
    val profileAvatarExpandedSize: Dp = 68.dp
    val tabRowHeight: Dp = 40.dp
    val feedFilterMinHeight: Dp = 32.dp
    val filesListIconSize: Dp = 40.dp
    val eventAudienceAvatarSize: Dp = 32.dp

    val topAppBarHorizontalPadding: Dp
        @Composable get() = VallelixTheme.spacing.spacingXs

    val snackbarYOffset: Dp
        @Composable get() = VallelixTheme.spacing.spacingLg
}
