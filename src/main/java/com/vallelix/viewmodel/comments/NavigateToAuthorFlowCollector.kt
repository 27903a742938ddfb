/*
 * Passes NavigateToAuthor actions through to the wrapped collector and drops every other
 * comment-list action.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector

internal class NavigateToAuthorFlowCollector<T>(
    private val collector: FlowCollector<CommentsListAction.NavigateToAuthor>
) : FlowCollector<CommentsListAction> {
    /**
     * Non-matching actions return Unit without emitting, so upstream keeps running past them.
     */
    override suspend fun emit(value: CommentsListAction) =
        when (value) {
            is CommentsListAction.NavigateToAuthor -> collector.emit(value)
            else -> Unit
        }
}
