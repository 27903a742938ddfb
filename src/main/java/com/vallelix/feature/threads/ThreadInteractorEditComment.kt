/*
 * Maps compose-comment setup data into edit-comment results, one result per emitted value, each
 * tied to the comment being edited.
 */
package com.vallelix.feature.threads

import com.vallelix.feature.threads.CommentThreadAction
import com.vallelix.feature.threads.CommentThreadResult
import com.vallelix.usecase.comments.InitComposeCommentsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<InitComposeCommentsUseCase.ComposeCommentData>.toEditCommentResult(
    action: CommentThreadAction.EditComment
): Flow<CommentThreadResult.EditComment> {
    // Every result reuses the action's eid, so a later title or mentioning change yields a fresh
    // result for the same comment.
    return map { res ->
        CommentThreadResult.EditComment(
            action.commentEid,
            res.composeTitle,
            res.isMentioningEnabled
        )
    }
}
