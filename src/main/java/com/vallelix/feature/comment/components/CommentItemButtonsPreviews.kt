/*
 * Holds a composable lambda that renders the comment action buttons for a mock comment carrying a
 * reaction.
 */
package com.vallelix.feature.comment.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vallelix.feature.comment.CommentUiMocks
import com.vallelix.ui.compose.theme.VallelixTheme

val commentItemButtonsLambda: @Composable () -> Unit = {
    Box(modifier = Modifier.background(VallelixTheme.colorScheme.bgSecondary)) {
        // The like callback ignores both of its arguments and does nothing.
        CommentItemButtons(
            uiModel = CommentUiMocks.createCommentUiModel(withReaction = true),
            onLikeClick = { _, _ -> },
        )
    }
}
