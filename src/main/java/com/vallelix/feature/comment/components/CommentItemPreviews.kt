/*
 * Holds a composable lambda that draws one full-width comment item from a mock comment with a
 * reaction.
 */
package com.vallelix.feature.comment.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vallelix.feature.comment.CommentUiMocks

val commentItemLambda: @Composable () -> Unit = {
    CommentItem(
        modifier = Modifier.fillMaxWidth(),
        uiModel = CommentUiMocks.createCommentUiModel(withReaction = true),
        onReactionClick = { _, _ -> },
        ellipsisOnClick = { },
        onReply = { },
    )
}
