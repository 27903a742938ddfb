/*
 * Passes along only the Subscribe actions from a stream of search actions, in upstream order.
 */
package com.vallelix.feature.knowledgebase.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeActionFlow(
    private val upstream: Flow<KnowledgeBaseSearchAction>,
) : Flow<KnowledgeBaseSearchAction.Subscribe> {
    /**
     * Each collect re-collects upstream, and no state is shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<KnowledgeBaseSearchAction.Subscribe>) = upstream.collect { action ->
        if (action is KnowledgeBaseSearchAction.Subscribe) {
            collector.emit(action)
        }
    }
}
