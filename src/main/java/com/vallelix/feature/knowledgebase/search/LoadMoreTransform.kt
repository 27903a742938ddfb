/*
 * Turns one LoadMore action into the results that the interactor's loadMore yields for it,
 * forwarding each one to the collector.
 */
package com.vallelix.feature.knowledgebase.search

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LoadMoreTransform(
    private val interactor: KnowledgeBaseSearchInteractor,
) : suspend (FlowCollector<KnowledgeBaseSearchResult>, KnowledgeBaseSearchAction.LoadMore) -> Unit {
    /**
     * Suspends until that flow completes.
     */
    override suspend fun invoke(
        collector: FlowCollector<KnowledgeBaseSearchResult>,
        action: KnowledgeBaseSearchAction.LoadMore,
    ) = collector.emitAll(interactor.loadMore(action))
}
