/*
 * Sealed set of events a knowledge base search emits: loading start and end, results for a query,
 * whether more pages exist, and a failure.
 */
package com.vallelix.feature.knowledgebase.search

import com.vallelix.module.data.model.domain.knowledgebase.KnowledgeBaseSearchModel
import com.vallelix.viewmodel.rx.Result

sealed class KnowledgeBaseSearchResult : Result {
    data object LoadingStarted : KnowledgeBaseSearchResult()

    data object LoadingFinished : KnowledgeBaseSearchResult()

    /**
     * Pairs the query with its results; numberOfHits is a separate count.
     */
    data class LoadingSucceed(
        val query: String,
        val results: List<KnowledgeBaseSearchModel>,
        val numberOfHits: Int,
    ) : KnowledgeBaseSearchResult()

    data class HasMoreChanges(
        val hasMore: Boolean,
    ) : KnowledgeBaseSearchResult()

    data class Error(
        val error: Throwable,
    ) : KnowledgeBaseSearchResult()
}
