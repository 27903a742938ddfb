/*
 * Forwards a ChangeReaction action to the interactor and re-emits every result of the returned
 * flow, suspending until that flow completes.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ChangeReactionProcessor(
    private val interactor: CommentsListInteractor,
) {
    suspend operator fun FlowCollector<Result>.invoke(
        action: CommentsListAction.ChangeReaction,
    ) {
        emitAll(
            interactor.changeReaction(action),
        )
    }
}
