/*
 * Uses a Boolean switch to decide whether to forward the repository's search models, tagged with
 * the fixed query, or to emit nothing.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.emitAll

internal class SearchResultFlatMapLatest(private val interactor: GlobalSearchResultsInteractor, private val query: Query) {
    // Emits the repository's search models for the query only while enabled, nothing otherwise.
    suspend operator fun invoke(
        collector: FlowCollector<Triple<Query, List<*>, Nothing?>>,
        value: Boolean
    ) = with(collector) {
        emitAll(
            if (value) {
                // Each list is paired with query as a Triple whose third slot is always null.
                SearchResultModelsMap(interactor.searchRepository.getSearchModelsFLow(), query)
            } else {
                emptyFlow()
            }
        )
    }
}
