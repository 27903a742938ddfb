/*
 * Lays out a comment's action row from its UI model, forwarding each tap to the matching callback;
 * every callback defaults to a no-op, so callers may omit any of them.
 */
package com.vallelix.feature.comment.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.vallelix.composable.button.CommentButton
import com.vallelix.composable.button.reaction.ReactionButton
import com.vallelix.composable.button.reaction.ReactionButtonDefaults
import com.vallelix.composable.button.reaction.ReactionButtonType
import com.vallelix.composable.reactionscount.ReactionsCount
import com.vallelix.module.data.model.domain.ReactableModel.ReactionType
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.CommentUiModel

/**
 * The row under a comment card: react, reply, and at the end the reactions count that opens the list of reactions.
 */
@Composable
internal fun CommentItemButtons(
    model: CommentUiModel,
    onReactionClick: (ReactionType, Boolean) -> Unit = { _, _ -> },
    onReplyClick: () -> Unit = {},
    onReactionsClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The model's current reaction type is passed in, and the chosen reaction comes back
        // through onReactionClick with a Boolean whose meaning ReactionButton defines.
        ReactionButton(
            type = model.reactions.reactionType,
            config = ReactionButtonDefaults.config(buttonType = ReactionButtonType.TEXT),
            onSelectReaction = onReactionClick,
        )
        CommentButton(onCommentClick = onReplyClick)
        // Weight 1 makes the spacer take all the width left over, which pushes the reactions count
        // to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        ReactionsCount(
            reactions = model.reactions,
            onClick = onReactionsClick,
        )
    }
}
