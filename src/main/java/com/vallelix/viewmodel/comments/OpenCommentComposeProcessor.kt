/*
 * Forwards an OpenComposeComment action to the interactor and passes every result of the returned
 * flow to the receiver collector, suspending meanwhile.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class OpenCommentComposeProcessor(
    private val interactor: CommentsListInteractor,
) {

    suspend operator fun FlowCollector<Result>.invoke(action: CommentsListAction.OpenComposeComment) {
        emitAll(
            interactor.openCommentCompose(action),
        )
    }
}
