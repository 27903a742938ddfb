/*
 * Forwards an ExpandComment action to the interactor's expandComments and re-emits each result
 * into the receiver collector until that flow completes.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ExpandCommentProcessor(
    private val interactor: CommentsListInteractor,
) {
    suspend operator fun FlowCollector<Result>.invoke(action: CommentsListAction.ExpandComment) {
        emitAll(
            interactor.expandComments(action),
        )
    }
}
