package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Returns only after the expandComments flow completes, forwarding each result in order.
 */
class ExpandCommentProcessor(
    private val interactor: CommentsListInteractor,
) {
    suspend operator fun FlowCollector<CommentsListResult>.invoke(action: CommentsListAction.ExpandComment) {
        emitAll(
            interactor.expandComments(action),
        )
    }
}
