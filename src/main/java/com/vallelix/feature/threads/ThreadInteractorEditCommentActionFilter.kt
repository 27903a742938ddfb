/*
 * Exposes only the EditComment actions of an upstream thread-action flow, keeping their order.
 */
package com.vallelix.feature.threads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class ThreadInteractorEditCommentActionFilter(private val flow: Flow<CommentThreadAction>) : Flow<CommentThreadAction.EditComment> {
    override suspend fun collect(collector: FlowCollector<CommentThreadAction.EditComment>) {
        // Each collect runs the upstream anew, routing every action through a type-checking
        // collector.
        flow.collect(ThreadInteractorEditCommentActionFilterCollector(collector))
    }
}
