/*
 * Adapts a collector: each query-and-pages pair becomes one LoadingSucceed with every page mapped
 * to a search model, sent to the wrapped collector.
 */
package com.vallelix.feature.knowledgebase.search

import com.vallelix.module.data.model.api.response.CustomPageResponse
import com.vallelix.module.data.model.domain.toSearchModel
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeMapCollector(
    private val collector: FlowCollector<KnowledgeBaseSearchResult>
) : FlowCollector<Pair<String, List<CustomPageResponse>>> {
    override suspend fun emit(value: Pair<String, List<CustomPageResponse>>) {
        val (query, pages) = value
        collector.emit(
            KnowledgeBaseSearchResult.LoadingSucceed(
                query = query,
                results = pages.map { it.toSearchModel() },
                numberOfHits = 0,
            )
        )
    }
}
