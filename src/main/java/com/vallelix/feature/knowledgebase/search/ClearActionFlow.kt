/*
 * Filters a stream of search actions down to its Clear actions, keeping upstream order.
 */
package com.vallelix.feature.knowledgebase.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClearActionFlow(
    private val upstream: Flow<KnowledgeBaseSearchAction>,
) : Flow<KnowledgeBaseSearchAction.Clear> {
    /**
     * Collection ends when upstream completes, and upstream errors propagate unchanged.
     */
    override suspend fun collect(collector: FlowCollector<KnowledgeBaseSearchAction.Clear>) = upstream.collect { action ->
        if (action is KnowledgeBaseSearchAction.Clear) {
            collector.emit(action)
        }
    }
}
