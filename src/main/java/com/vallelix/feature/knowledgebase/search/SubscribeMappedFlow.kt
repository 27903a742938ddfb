/*
 * Wraps the upstream query-and-pages flow; each collection runs it through a
 * SubscribeMapCollector, so every pair reaches the caller as LoadingSucceed.
 */
package com.vallelix.feature.knowledgebase.search

import com.vallelix.module.data.model.api.response.CustomPageResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeMappedFlow(
    private val flow: Flow<Pair<String, List<CustomPageResponse>>>,
) : Flow<KnowledgeBaseSearchResult> {
    override suspend fun collect(collector: FlowCollector<KnowledgeBaseSearchResult>) {
        flow.collect(SubscribeMapCollector(collector))
    }
}
