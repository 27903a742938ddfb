/*
 * Answers a Subscribe action by forwarding each result of interactor.subscribe() to the collector.
 */
package com.vallelix.feature.knowledgebase.search

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SubscribeTransform(
    private val interactor: KnowledgeBaseSearchInteractor,
) : suspend (FlowCollector<KnowledgeBaseSearchResult>, KnowledgeBaseSearchAction.Subscribe) -> Unit {
    /**
     * Ignores the action and suspends until the subscribe flow completes.
     */
    override suspend fun invoke(
        collector: FlowCollector<KnowledgeBaseSearchResult>,
        action: KnowledgeBaseSearchAction.Subscribe,
    ) = collector.emitAll(interactor.subscribe())
}
