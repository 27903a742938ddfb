/*
 * Forwards HandleUrlClick actions to a downstream collector and quietly discards every other
 * comment-list action.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector

internal class HandleUrlClickFlowCollector<T>(private val collector: FlowCollector<CommentsListAction.HandleUrlClick>) :
    FlowCollector<CommentsListAction> {
    /**
     * Suspends until downstream accepts the value, so upstream order and backpressure carry
     * through.
     */
    override suspend fun emit(value: CommentsListAction) =
        when (value) {
            is CommentsListAction.HandleUrlClick -> collector.emit(value)
            else -> Unit
        }
}
