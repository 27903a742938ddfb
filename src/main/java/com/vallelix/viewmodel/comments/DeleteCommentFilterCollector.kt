/*
 * Passes on to the wrapped collector only values that are DeleteComment actions, and silently
 * drops every other value, including null.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector

class DeleteCommentFilterCollector(
    private val collector: FlowCollector<CommentsListAction.DeleteComment>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is CommentsListAction.DeleteComment) {
            collector.emit(value)
        }
    }
}
