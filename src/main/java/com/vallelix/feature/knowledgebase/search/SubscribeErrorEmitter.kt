/*
 * Wraps a throwable in an Error result and emits it downstream as an ordinary flow value.
 */
package com.vallelix.feature.knowledgebase.search

import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeErrorEmitter {
    suspend operator fun invoke(
        collector: FlowCollector<KnowledgeBaseSearchResult>,
        error: Throwable,
    ) {
        collector.emit(KnowledgeBaseSearchResult.Error(error))
    }
}
