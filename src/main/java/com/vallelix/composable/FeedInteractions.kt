/*
 * Renders the interaction row under a feed item: the reaction count on the left, the comment count
 * on the right, and a thin divider along the bottom. It works with any model that is reactable,
 * commentable and restrictable. UiLogicHelpers decides from the model whether each side is shown,
 * and that choice is remembered for each restrictionState.
 */
package com.vallelix.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import com.vallelix.composable.button.VallelixMessageMockData
import com.vallelix.composable.reactionscount.ReactionsCount
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.Commentable
import com.vallelix.ui.models.Reactable
import com.vallelix.ui.models.Reactions
import com.vallelix.ui.models.Restrictable
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.helpers.ui.UiLogicHelpers
import nl.vallelix.libema.R

@Composable
fun <T : Reactable> FeedInteractions(
    modifier: Modifier,
    model: T,
    onLikeClick: () -> Unit = {},
    onCommentClick: () -> Unit = {},
    onShareClick: () -> Unit = {},
) where T : Commentable, T : Restrictable {
    // The helper results are recomputed only when restrictionState changes. A change to other
    // model fields keeps the remembered values.
    val likeClickable = remember(model.restrictionState) { mutableStateOf(UiLogicHelpers.shouldShowReactions(model)) }
    val commentClickable = remember(model.restrictionState) { mutableStateOf(UiLogicHelpers.shouldShowComments(model)) }

    val lineColor = VallelixTheme.colorScheme.borderSecondary
    val lineWidth = VallelixTheme.spacing.spacingLg
    // Drawing works in pixels, so the inset is converted here using the current density. It equals
    // the horizontal padding lineWidth, so the divider lines up with the padded content.
    val dividerPadding = with(LocalDensity.current) {
        VallelixTheme.spacing.spacingLg.toPx()
    }
    Row(
        modifier = modifier
            .drawWithCache {
                // Divider along the bottom edge, inset horizontally on both sides
                onDrawBehind {
                    // A 1dp stroke, converted with the draw scope's own density.
                    val strokeWidth = 1.dp.toPx()
                    // drawWithCache comes before padding, so size covers the whole row, bottom
                    // padding included, and the line sits at its very bottom. For example, with a
                    // width of 360px and an inset of 48px, the line runs from x=48 to x=312.
                    val bottomStart = Offset(dividerPadding, size.height)
                    val bottomEnd = Offset(size.width - dividerPadding, size.height)
                    drawLine(
                        color = lineColor,
                        start = bottomStart,
                        end = bottomEnd,
                        strokeWidth = strokeWidth,
                    )
                }
            }
            .padding(start = lineWidth, end = lineWidth, bottom = VallelixTheme.spacing.spacingMd),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (likeClickable.value) {
            ReactionsCount(
                reactions = model.reactions,
                onClick = onLikeClick,
            )
        } else {
            // The placeholder keeps a first child in place, so SpaceBetween still pushes the
            // comment count to the right edge.
            Spacer(modifier = Modifier)
        }

        if (commentClickable.value) {
            // When numComments is null, nothing is shown on the right even if comments are
            // allowed. The count is used twice: once to pick the plural form and once as the
            // number in the text.
            model.numComments?.let {
                Text(
                    modifier = Modifier.clickableNoRipple(onCommentClick),
                    text = pluralStringResource(
                        R.plurals.NUMBER_OF_COMMENTS,
                        it.toInt(),
                        it.toInt(),
                    ),
                    color = VallelixTheme.colorScheme.textQuarterary,
                    style = VallelixTheme.typography.textSmRegular,
                )
            }
        }
    }
}

/**
 * Uses a mock post with the default no-op callbacks.
 */
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        FeedInteractions(
            modifier = Modifier.padding(16.dp),
            model = VallelixMessageMockData.Post1,
        )
    }
}
