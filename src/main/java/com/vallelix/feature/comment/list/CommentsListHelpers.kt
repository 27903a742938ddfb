/*
 * Chooses which comment-list state to show, and provides a modifier that draws the thin vertical
 * guide line beside replies. The state function depends only on its three inputs. The modifier
 * reads the theme and density while composing, then draws behind the content.
 */
package com.vallelix.feature.comment.list

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.CommentUiModel

object CommentsListHelpers {
    fun getCommentsListViewState(
        isLoading: Boolean,
        comments: List<CommentUiModel>,
        parentRestrictableState: RestrictableModel.State?,
    ): CommentsListViewState =
        when {
            // A non-empty list always gives Content, even while loading, so existing comments stay
            // on screen; e.g. isLoading = true with 5 comments gives Content of those 5.
            isLoading && comments.isEmpty() -> CommentsListViewState.Loading
            !isLoading && comments.isEmpty() -> {
                when {
                    // When the parent disables comments, an empty Content takes the place of the
                    // Empty placeholder. A null parent state counts as not disabled and gives
                    // Empty.
                    parentRestrictableState?.isCommentDisabled == true -> CommentsListViewState.Content(emptyList())
                    else -> CommentsListViewState.Empty
                }
            }
            else -> CommentsListViewState.Content(comments)
        }

    fun Modifier.drawReplyVerticalLine(): Modifier = composed {
        val density = LocalDensity.current
        val borderColor = VallelixTheme.colorScheme.borderPrimary
        val startPadding = VallelixTheme.spacing.spacingMd.plus(1.dp)
        // Remembered without keys, so the x offset is computed once for this position in the
        // composition. It is spacingMd plus 1dp; if spacingMd were 16dp, that is 17dp, or 34px at
        // density 2.
        val startPaddingPx by remember {
            mutableFloatStateOf(startPadding.run { with(density) { toPx() } })
        }
        drawWithCache {
            // Drawn behind the content as a 1dp-wide line from the top edge down to the full
            // height.
            onDrawBehind {
                val width = 1.dp.toPx()
                drawLine(
                    color = borderColor,
                    start = Offset(startPaddingPx, 0f),
                    end = Offset(startPaddingPx, size.height),
                    strokeWidth = width
                )
            }
        }
    }
}
