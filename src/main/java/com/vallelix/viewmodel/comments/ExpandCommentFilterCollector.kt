/*
 * Passes on to the wrapped collector only values that are ExpandComment actions, and silently
 * drops every other value, including null.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector

class ExpandCommentFilterCollector(
    private val collector: FlowCollector<CommentsListAction.ExpandComment>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is CommentsListAction.ExpandComment) {
            collector.emit(value)
        }
    }
}
