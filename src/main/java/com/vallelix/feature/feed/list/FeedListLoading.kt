/*
 * Draws a loading skeleton for the feed as a lazy list of placeholder post shapes. FeedListLoading
 * wraps the list in LoadingAnimationWrapper, which supplies one alpha value. That value is handed
 * to every FeedLoadingItem, so all placeholders share the same opacity at any moment. The caller's
 * list state and content padding go straight to the LazyColumn, and an optional header is placed
 * above the placeholders.
 */
package com.vallelix.feature.feed.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

import com.vallelix.composable.LoadingAnimationWrapper
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

/**
 * Defaults give four placeholders, a list state remembered here and no padding; modifier has no
 * default, so each caller decides the list's size.
 */
@Composable
fun FeedListLoading(
    modifier: Modifier,
    listItemCount: Int = 4,
    listState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(),
    header: (@Composable () -> Unit)? = null
) {
    LoadingAnimationWrapper { alpha ->
        LazyColumn(
            modifier = modifier,
            state = listState,
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd)
        ) {
            // With a header the list holds listItemCount + 1 items, for example 5 with the default
            // count, and the header sits at index 0 of listState.
            if (header != null) {
                item {
                    header()
                }
            }
            // A listItemCount of zero leaves only the header, or an empty list when there is none.
            items(listItemCount) {
                FeedLoadingItem(alpha)
            }
        }
    }
}

// Skeleton placeholder of a feed post; alpha is driven by the loading animation.
@Composable
private fun FeedLoadingItem(alpha: Float) {
    // The outer column and the header row use the same bgPrimaryAlt background, so only the
    // bgTertiary shapes fade while the card behind them stays solid.
    Column(
        modifier =
            Modifier
                .background(
                    color = VallelixTheme.colorScheme.bgPrimaryAlt
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(
                        color = VallelixTheme.colorScheme.bgPrimaryAlt
                    )
                    .padding(
                        start = VallelixTheme.spacing.spacingLg,
                        top = VallelixTheme.spacing.spacingLg,
                        end = VallelixTheme.spacing.spacingLg,
                        bottom = VallelixTheme.spacing.spacingMd
                    ),
            horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 32dp circle at the row's start, centred vertically against the two stacked bars
            // beside it.
            Spacer(
                modifier =
                    Modifier
                        .alpha(alpha)
                        .size(32.dp)
                        .background(
                            color = VallelixTheme.colorScheme.bgTertiary,
                            shape = CircleShape
                        )
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
                horizontalAlignment = Alignment.Start
            ) {
                // The two bars are 160dp and 120dp wide, both 16dp tall, with spacingXs between
                // them; putting alpha before or after size makes no difference, since alpha only
                // affects drawing.
                Spacer(
                    modifier =
                        Modifier
                            .size(width = 160.dp, height = 16.dp)
                            .alpha(alpha)
                            .background(
                                color = VallelixTheme.colorScheme.bgTertiary,
                                shape = RoundedCornerShape(VallelixTheme.radius.radiusXxs)
                            )
                )
                Spacer(
                    modifier =
                        Modifier
                            .size(width = 120.dp, height = 16.dp)
                            .alpha(alpha)
                            .background(
                                color = VallelixTheme.colorScheme.bgTertiary,
                                shape = RoundedCornerShape(VallelixTheme.radius.radiusXxs)
                            )
                )
            }
        }
        // spacingLg gap between the header row and the image block.
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingLg))

        // The height follows from the width, since aspectRatio takes width divided by height; a
        // ratio of 1.5 on a 360dp width gives a 240dp tall block.
        Spacer(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(UiSize.defaultImageAspectRatio)
                    .alpha(alpha)
                    .background(color = VallelixTheme.colorScheme.bgTertiary)
        )

        // This trailing gap sits inside each item and adds to the spacingMd that the LazyColumn
        // puts between items.
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacing4Xl))
    }
}

/**
 * Uses the default arguments, so it shows four placeholders and no header, filling the preview
 * surface.
 */
@Composable
@ThemePreview
private fun Preview() {
    VallelixPreviewTheme {
        FeedListLoading(
            Modifier.fillMaxSize()
        )
    }
}
