/*
 * Narrows an untyped flow to DeleteComment actions: each collect wraps the downstream collector in
 * DeleteCommentFilterCollector and collects the upstream through it.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteCommentFilterFlow(
    private val flow: Flow<Any?>
) : Flow<CommentsListAction.DeleteComment> {
    override suspend fun collect(collector: FlowCollector<CommentsListAction.DeleteComment>) {
        flow.collect(DeleteCommentFilterCollector(collector))
    }
}
