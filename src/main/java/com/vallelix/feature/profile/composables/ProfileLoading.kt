/*
 * Draws a placeholder skeleton of the profile screen while it loads. ProfileLoading puts one
 * Column inside FeedListLoading and LoadingAnimationWrapper, then passes the wrapper's progress
 * value to the header and details placeholders. They use it as alpha on most shapes, so those
 * blocks pulse together. The header stacks a cover block and a working back button. The details
 * column pulls its shapes up by one shared overlap, so they sit over the bottom of the cover.
 */
package com.vallelix.feature.profile.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.vallelix.composable.LoadingAnimationWrapper
import com.vallelix.composable.button.NavigationBackButton
import com.vallelix.feature.feed.list.FeedListLoading
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun ProfileLoading(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
) {
    FeedListLoading(modifier, 1) {
        // The wrapper supplies progress on each frame, and the same value reaches both children,
        // so the cover, name and overview fade in step.
        LoadingAnimationWrapper { progress ->
            Column(
                modifier =
                    Modifier
                        // Pad only top, for the rest children take full width
                        .windowInsetsPadding(WindowInsets.statusBars)
                        .background(VallelixTheme.colorScheme.bgPrimaryAlt),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The header must come first: the details column's negative offsets depend on the
                // cover lying directly above it.
                ProfileHeaderLoading(progress, onBackClick)
                ProfileDetailsLoading(progress)
            }
        }
    }
}

@Composable
private fun ProfileHeaderLoading(
    progress: Float,
    onBackClick: () -> Unit,
) {
    // The back button is declared after the cover Spacer, so it draws on top at the top-start
    // corner. It has no alpha, so it stays fully visible and clickable while the cover pulses.
    Box(contentAlignment = Alignment.TopStart) {
        // Cover image
        Spacer(
            modifier =
                Modifier
                    .alpha(progress)
                    .fillMaxWidth()
                    .aspectRatio(UiSize.coverImageAspectRatio)
                    .background(VallelixTheme.colorScheme.bgQuarterary),
        )
        // Clickable back button
        NavigationBackButton(
            modifier =
                Modifier
                    .padding(VallelixTheme.spacing.spacingLg)
                    .size(UiSize.profileTopBarButtonSize),
            colors =
                IconButtonDefaults.iconButtonColors(
                    containerColor = VallelixTheme.colorScheme.alphaBlack40,
                    contentColor = VallelixTheme.colorScheme.fgWhite,
                ),
            onClick = onBackClick,
        )
    }
}

@Composable
private fun ProfileDetailsLoading(progress: Float) {
    // The overlap is 60% of the expanded avatar size. For example, a 100.dp avatar gives a 60.dp
    // lift, which leaves 40.dp of the circle below the cover.
    val avatarOverlap = remember { UiSize.profileAvatarExpandedSize * 0.6f }
    // offset moves only where each child is drawn, not the space it takes up. Giving every child
    // the same offset keeps the spacingLg gaps even, and leaves avatarOverlap of empty space below
    // the last child. The avatar circle gets no alpha, so it stays solid while the name and
    // overview fade.
    Column(
        modifier =
            Modifier.padding(
                horizontal = VallelixTheme.spacing.spacingLg,
                vertical = 0.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingLg),
        horizontalAlignment = Alignment.Start,
    ) {
        // Profile avatar overlapping with cover image
        Spacer(
            modifier =
                Modifier
                    .offset(y = -avatarOverlap)
                    .size(UiSize.profileAvatarExpandedSize)
                    .background(VallelixTheme.colorScheme.bgTertiary, CircleShape),
        )
        // User name
        Spacer(
            modifier =
                Modifier
                    .offset(y = -avatarOverlap)
                    .height(38.dp)
                    .fillMaxWidth(.3f)
                    .alpha(progress)
                    .background(
                        VallelixTheme.colorScheme.bgTertiary,
                        RoundedCornerShape(VallelixTheme.radius.radiusXxs),
                    ),
        )
        // Profile details overview
        ProfileDetailsOverviewLoading(
            Modifier
                .offset(y = -avatarOverlap)
                .alpha(progress),
        )
    }
}

/**
 * Renders the skeleton with the default no-op back click inside the preview theme.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        ProfileLoading()
    }
}
