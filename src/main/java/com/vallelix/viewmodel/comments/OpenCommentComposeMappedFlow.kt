/*
 * Turns each compose-comment setup value from upstream into a ComposeComment result, pairing its
 * title and mentioning flag with the action's comment eid.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.usecase.comments.InitComposeCommentsUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OpenCommentComposeMappedFlow(
    private val upstream: Flow<InitComposeCommentsUseCase.ComposeCommentData>,
    private val action: CommentsListAction.OpenComposeComment
) : Flow<CommentsListResult> {
    override suspend fun collect(collector: FlowCollector<CommentsListResult>) {
        upstream.collect { data ->
            val result = data.run {
                CommentsListResult.ComposeComment(
                    composeTitle = composeTitle,
                    commentEid = action.commentEid,
                    isMentioningEnabled = isMentioningEnabled
                )
            }
            collector.emit(result)
        }
    }
}
