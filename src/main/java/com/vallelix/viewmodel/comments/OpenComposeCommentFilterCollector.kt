/*
 * Passes on to the wrapped collector only values that are OpenComposeComment actions, and silently
 * drops every other value, including null.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector

class OpenComposeCommentFilterCollector(
    private val collector: FlowCollector<CommentsListAction.OpenComposeComment>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is CommentsListAction.OpenComposeComment) {
            collector.emit(value)
        }
    }
}
