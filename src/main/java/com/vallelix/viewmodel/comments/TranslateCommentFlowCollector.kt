/*
 * Passes TranslateComment actions through to the wrapped collector and drops every other
 * comment-list action.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector

internal class TranslateCommentFlowCollector<T>(
    private val collector: FlowCollector<CommentsListAction.TranslateComment>
) : FlowCollector<CommentsListAction> {
    /**
     * Matched values are emitted in upstream order, since this call suspends on downstream emit.
     */
    override suspend fun emit(value: CommentsListAction) =
        when (value) {
            is CommentsListAction.TranslateComment -> collector.emit(value)
            else -> Unit
        }
}
