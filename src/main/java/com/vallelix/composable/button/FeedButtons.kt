/*
 * Draws the action row under a feed item: a reaction button and a comment button, each shown only
 * when UiLogicHelpers allows it for the given model. The whole row is left out when
 * shouldShowFeedButtons returns false. That check is cached and rebuilt only when the model's
 * restriction state changes.
 */
package com.vallelix.composable.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.vallelix.composable.button.reaction.ReactionButton
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.Reactable
import com.vallelix.ui.models.Restrictable
import com.vallelix.util.UiSize
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.helpers.ui.UiLogicHelpers

@Composable
fun <T> FeedButtons(
    modifier: Modifier,
    model: T,
    onReactionClick: (React: ReactableModel.ReactionType, Boolean) -> Unit = { _, _, -> },
    onCommentClick: () -> Unit = {},
    onShareClick: () -> Unit = {},
    onOptionsClick: () -> Unit = {},
) where T : Restrictable, T : Reactable {
    // The remember key is the ordinal of restrictionState, so a new restriction state rebuilds the
    // derived check. Within one key, derivedStateOf re-runs shouldShowFeedButtons only when
    // Compose state read inside it changes.
    val showButtons by remember(model.restrictionState.ordinal) {
        derivedStateOf {
            UiLogicHelpers.shouldShowFeedButtons(model)
        }
    }

    if (showButtons) {
        Row(
            modifier
                .height(UiSize.feedReactionsButtonHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Each visible button takes weight 1f, so two buttons split the row equally. If only
            // one passes its check, it fills the full width.
            if (UiLogicHelpers.shouldShowReactions(model)) {
                // The reaction button's own modifier repeats the row height and adds the alternate
                // primary background, which the comment button does not get.
                ReactionButton(
                    modifier = Modifier
                        .weight(1f)
                        .background(VallelixTheme.colorScheme.bgPrimaryAlt)
                        .height(UiSize.feedReactionsButtonHeight),
                    type = model.reactions.reactionType,
                    onSelectReaction = onReactionClick,
                )
            }

            if (UiLogicHelpers.shouldShowComments(model)) {
                CommentButton(
                    modifier = Modifier.weight(1f),
                    onCommentClick = onCommentClick
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // The preview uses mock post data and the default no-op callbacks.
        FeedButtons(modifier = Modifier, model = VallelixMessageMockData.Post1)
    }
}
