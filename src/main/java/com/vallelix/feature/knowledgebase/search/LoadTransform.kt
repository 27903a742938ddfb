/*
 * Answers a Load action by forwarding each result of interactor.load() to the collector.
 */
package com.vallelix.feature.knowledgebase.search

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LoadTransform(
    private val interactor: KnowledgeBaseSearchInteractor,
) : suspend (FlowCollector<KnowledgeBaseSearchResult>, KnowledgeBaseSearchAction.Load) -> Unit {
    override suspend fun invoke(collector: FlowCollector<KnowledgeBaseSearchResult>, action: KnowledgeBaseSearchAction.Load) {
        // The action itself is ignored, so every Load behaves alike.
        collector.emitAll(interactor.load())
    }
}
