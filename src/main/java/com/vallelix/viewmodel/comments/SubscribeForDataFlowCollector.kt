/*
 * Passes SubscribeForData actions through to the wrapped collector and drops every other
 * comment-list action.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeForDataFlowCollector<T>(
    private val collector: FlowCollector<CommentsListAction.SubscribeForData>,
    ) : FlowCollector<CommentsListAction> {
    /**
     * Non-matching actions return Unit without emitting, so upstream keeps running past them.
     */
    override suspend fun emit(value: CommentsListAction) =
        when (value) {
            is CommentsListAction.SubscribeForData -> collector.emit(value)
            else -> Unit
        }
}
