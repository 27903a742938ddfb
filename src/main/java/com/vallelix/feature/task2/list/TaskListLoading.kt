package com.vallelix.feature.task2.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.vallelix.composable.LoadingAnimationWrapper
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

/**
 * The card count does not depend on data or screen height, so exactly this many placeholders are
 * always composed.
 */
private const val TOTAL_LOADING_ITEMS = 15

// Negative spacing so the avatar placeholders overlap each other.
private val AVATAR_OVERLAP_OFFSET = -4.dp

@Composable
fun TasksListLoading(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(),
) {
    // The alpha is applied to the whole column, so every card fades in step rather than each one
    // separately.
    LoadingAnimationWrapper { alpha ->
        LazyColumn(
            modifier = modifier.alpha(alpha),
            contentPadding = values,
            verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
            userScrollEnabled = false,
        ) {
            items(TOTAL_LOADING_ITEMS) {
                TaskCardLoadingItem()
            }
        }
    }
}

@Composable
internal fun TaskCardLoadingItem() {
    // Matches the card layout: a small leading circle, a gap, then a column that takes the rest of
    // the width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = VallelixTheme.colorScheme.bgPrimaryAlt,
                shape = RoundedCornerShape(VallelixTheme.radius.radiusMd),
            )
            .padding(VallelixTheme.spacing.spacingLg),
        verticalAlignment = Alignment.Top,
    ) {
        PlaceholderCircle(
            size = 20.dp,
        )

        Spacer(Modifier.width(VallelixTheme.spacing.spacingXl))

        // weight(1f) gives this column the width left after the 20.dp circle and the spacer, so
        // the 0.75f title bar below is 75% of that remainder, not of the whole card.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
            horizontalAlignment = Alignment.Start,
        ) {
            PlaceholderBar(
                modifier = Modifier
                    .fillMaxWidth(0.75f)
                    .height(16.dp),
            )
            // SpaceBetween keeps the two metadata bars at the start and pushes the avatar stack to
            // the far end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingSm),
                    verticalAlignment = Alignment.Top,
                ) {
                    PlaceholderBar(
                        modifier = Modifier
                            .width(100.dp)
                            .height(12.dp),
                    )
                    PlaceholderBar(
                        modifier = Modifier
                            .width(30.dp)
                            .height(12.dp),
                    )
                }

                // With 24.dp circles and -4.dp spacing, the three avatars take 3 × 24 − 2 × 4 =
                // 64.dp, and each one covers the edge of the one before it.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(AVATAR_OVERLAP_OFFSET),
                    verticalAlignment = Alignment.Top,
                ) {
                    repeat(3) {
                        PlaceholderCircle(
                            size = 24.dp,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun PlaceholderBar(modifier: Modifier = Modifier) {
    // A Spacer has no content, so its size comes only from the caller's modifier; with the default
    // Modifier the bar has zero size and draws nothing.
    Spacer(
        modifier = modifier
            .background(
                color = VallelixTheme.colorScheme.bgTertiary,
                shape = RoundedCornerShape(VallelixTheme.radius.radiusXxs),
            ),
    )
}

@Composable
private fun PlaceholderCircle(modifier: Modifier = Modifier, size: Dp) {
    // size() comes before background(), so the circle's diameter is exactly the size passed in.
    Spacer(
        modifier = modifier
            .size(size)
            .background(
                color = VallelixTheme.colorScheme.bgTertiary,
                shape = CircleShape,
            ),
    )
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        TasksListLoading()
    }
}
