/*
 * Draws a skeleton placeholder for a task list while its data loads. A fixed number of grey card
 * shapes sit in a LazyColumn that the user cannot scroll. The whole list is faded by the alpha
 * value that LoadingAnimationWrapper passes to its content. Each card imitates a task card: a
 * leading circle, a title bar, a shorter bar, and two overlapping avatar circles. A themed preview
 * renders the list.
 */
package com.vallelix.feature.task2.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.unit.dp

import com.vallelix.composable.LoadingAnimationWrapper
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

/**
 * Fixed number of placeholder cards. User scrolling is turned off, so only the cards that fit in
 * the viewport are ever visible.
 */
private const val TOTAL_LOADING_ITEMS = 15
/**
 * Negative spacing makes each avatar start 4dp before the previous one ends. Two 24dp circles then
 * span 24 + 24 - 4 = 44dp instead of 48dp.
 */
private val AVATAR_OVERLAP_OFFSET = (-4).dp

@Composable
fun TasksListLoading(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(),
) {
    // The alpha is applied to the LazyColumn itself, so every card fades together rather than each
    // card separately.
    LoadingAnimationWrapper { alpha ->
        LazyColumn(
            modifier = modifier.alpha(alpha),
            contentPadding = values,
            verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
            userScrollEnabled = false,
        ) {
            // Uses the count-based items overload; each slot renders the same card, so the index
            // is ignored.
            items(TOTAL_LOADING_ITEMS) {
                TaskCardLoadingItem()
            }
        }
    }
}

@Composable
internal fun TaskCardLoadingItem() {
    // Card shell: a full-width rounded background with padding inside it. Children are
    // top-aligned, so the leading circle lines up with the title bar.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(
                    color = VallelixTheme.colorScheme.bgPrimaryAlt,
                    shape = RoundedCornerShape(VallelixTheme.radius.radiusMd),
                ).padding(VallelixTheme.spacing.spacingLg),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // 20dp circle in the card's leading slot, followed by a fixed gap before the text column.
        Spacer(
            modifier =
                Modifier
                    .size(20.dp)
                    .background(
                        color = VallelixTheme.colorScheme.bgTertiary,
                        shape = CircleShape,
                    ),
        )
        Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingXl))
        // weight(1f) gives this column all the width left after the circle and the gap. The
        // fractional widths below are measured against that remainder.
        Column(
            modifier =
                Modifier
                    .weight(1f),
            verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
            horizontalAlignment = Alignment.Start,
        ) {
            // The title bar takes 70% of the column's width; for example, a 200dp column gives a
            // 140dp bar.
            Spacer(
                modifier =
                    Modifier
                        .fillMaxWidth(0.7f)
                        .height(16.dp)
                        .background(
                            color = VallelixTheme.colorScheme.bgTertiary,
                            shape = RoundedCornerShape(VallelixTheme.radius.radiusXxs),
                        ),
            )
            // SpaceBetween keeps the short bar at the start and pushes the avatar pair to the far
            // end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Spacer(
                    modifier =
                        Modifier
                            .width(80.dp)
                            .height(12.dp)
                            .background(
                                color = VallelixTheme.colorScheme.bgTertiary,
                                shape = RoundedCornerShape(VallelixTheme.radius.radiusXxs),
                            ),
                )

                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(
                        AVATAR_OVERLAP_OFFSET,
                    ),
                ) {
                    // A single shared value keeps both avatar circles the same size.
                    val size = 24
                    Spacer(
                        modifier =
                            Modifier
                                .size(size.dp)
                                .background(
                                    color = VallelixTheme.colorScheme.bgTertiary,
                                    shape = CircleShape,
                                ),
                    )
                    Spacer(
                        modifier =
                            Modifier
                                .size(size.dp)
                                .background(
                                    color = VallelixTheme.colorScheme.bgTertiary,
                                    shape = CircleShape,
                                ),
                    )
                }
            }
        }
    }
}

/**
 * Renders the loading list with default padding inside the preview theme.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        TasksListLoading()
    }
}
