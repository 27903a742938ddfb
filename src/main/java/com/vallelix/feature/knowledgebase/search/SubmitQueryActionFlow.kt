/*
 * Filters a stream of search actions down to its SubmitQuery actions, keeping upstream order.
 */
package com.vallelix.feature.knowledgebase.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubmitQueryActionFlow(
    private val upstream: Flow<KnowledgeBaseSearchAction>,
) : Flow<KnowledgeBaseSearchAction.SubmitQuery> {
    override suspend fun collect(collector: FlowCollector<KnowledgeBaseSearchAction.SubmitQuery>) = upstream.collect { action ->
        if (action is KnowledgeBaseSearchAction.SubmitQuery) {
            collector.emit(action)
        }
    }
}
