/*
 * Narrows an untyped flow to ExpandComment actions: each collect wraps the downstream collector in
 * ExpandCommentFilterCollector and collects the upstream through it.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExpandCommentFilterFlow(
    private val flow: Flow<Any?>
) : Flow<CommentsListAction.ExpandComment> {
    override suspend fun collect(collector: FlowCollector<CommentsListAction.ExpandComment>) {
        flow.collect(ExpandCommentFilterCollector(collector))
    }
}
