/*
 * Narrows an untyped flow to OpenComposeComment actions: each collect wraps the downstream
 * collector in OpenComposeCommentFilterCollector and collects the upstream through it.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OpenComposeCommentFilterFlow(
    private val flow: Flow<Any?>
) : Flow<CommentsListAction.OpenComposeComment> {
    override suspend fun collect(collector: FlowCollector<CommentsListAction.OpenComposeComment>) {
        flow.collect(OpenComposeCommentFilterCollector(collector))
    }
}
