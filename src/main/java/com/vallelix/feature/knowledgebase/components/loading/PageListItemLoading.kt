/*
 * Draws skeleton placeholders for knowledge base page lists. PageListLoading and
 * PageLoadMoreItemLoading each wrap their shapes in LoadingAnimationWrapper, which supplies one
 * alpha value that is passed down to every placeholder so all of them share it. The list puts
 * caller content first, then a title-subtitle placeholder, then three card placeholders. Each card
 * stacks a wide block above a title-subtitle placeholder and overlays a small circle across the
 * block's lower edge.
 */
package com.vallelix.feature.knowledgebase.components.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.vallelix.composable.LoadingAnimationWrapper
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compose.VallelixPreviews

@Composable
internal fun PageListLoading(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
) {
    // The alpha from the wrapper reaches every placeholder below, so they all fade by the same
    // amount.
    LoadingAnimationWrapper {
        alpha ->
        LazyColumn(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
        ) {
            // Caller content sits above the skeleton; the default empty lambda leaves this item
            // blank.
            item {
                content.invoke()
            }
            item {
                TitleSubtitleLoading(alpha = alpha)
            }
            // A fixed count of three cards is drawn whatever the real number of pages.
            items(3) {
                PageListLoadingItem(alpha)
            }
        }
    }
}

@Composable
internal fun PageLoadMoreItemLoading() {
    // Only a title-subtitle placeholder, with no card, list or caller content.
    LoadingAnimationWrapper {
        alpha ->
        TitleSubtitleLoading(alpha = alpha)
    }
}

@Composable
private fun PageListLoadingItem(
    alpha: Float,
    modifier: Modifier = Modifier,
) {
    // Clipping comes before the background so the fill takes the rounded corners, and the border
    // uses the same shape so the outline matches them.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clip(RoundedCornerShape(VallelixTheme.radius.radiusXl))
            .background(VallelixTheme.colorScheme.bgPrimaryAlt)
            .border(
                width = 0.2.dp,
                color = VallelixTheme.colorScheme.utilityGray500,
                shape = RoundedCornerShape(VallelixTheme.radius.radiusXl),
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A 150dp block across the full card width, faded by alpha.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp)
                    .alpha(alpha)
                    .background(VallelixTheme.colorScheme.bgTertiary)
                    .clip(
                        RoundedCornerShape(
                            topStart = VallelixTheme.radius.radiusXl,
                            topEnd = VallelixTheme.radius.radiusXl,
                        ),
                    ),
            )
            TitleSubtitleLoading(alpha = alpha)
        }
        // The 40dp box is offset 128dp down, so it spans 128dp to 168dp. It straddles the block's
        // bottom edge at 150dp, and its centred 20dp circle covers 138dp to 158dp.
        Box(
            modifier = Modifier
                .size(40.dp)
                .align(Alignment.TopStart)
                .offset(12.dp, 128.dp),
            contentAlignment = Alignment.Center,
        ) {
            Spacer(
                modifier = Modifier
                    .size(20.dp)
                    .alpha(alpha)
                    .background(VallelixTheme.colorScheme.bgTertiary, shape = CircleShape),
            )
        }
    }
}

@VallelixPreviews
@Composable
private fun PageListItemLoading(modifier: Modifier = Modifier) {
    VallelixPreviewTheme {
        // The preview passes a fully opaque title-subtitle row as content, shown above the
        // animated placeholders.
        PageListLoading(modifier = modifier) {
            TitleSubtitleLoading(alpha = 1f)
        }
    }
}
