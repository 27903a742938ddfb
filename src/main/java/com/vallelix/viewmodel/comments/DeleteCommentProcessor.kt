/*
 * Forwards a DeleteComment action to the interactor and re-emits each result of its flow into the
 * receiver collector, in order.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class DeleteCommentProcessor(
    private val interactor: CommentsListInteractor,
) {
    suspend operator fun FlowCollector<Result>.invoke(action: CommentsListAction.DeleteComment) {
        emitAll(
            interactor.deleteComment(action),
        )
    }
}
