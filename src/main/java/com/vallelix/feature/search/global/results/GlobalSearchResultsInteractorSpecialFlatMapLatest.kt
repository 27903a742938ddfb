/*
 * Chooses a data flow from the interactor by query type and relays every value it emits into the
 * receiving collector until that flow completes or the caller is cancelled.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class GlobalSearchResultsInteractorSpecialFlatMapLatest(
    private val interactor: GlobalSearchResultsInteractor,
) : suspend FlowCollector<GlobalSearchResultsResult>.(Query) -> Unit {

    override suspend fun invoke(collector: FlowCollector<GlobalSearchResultsResult>, query: Query) {
        val flow: Flow<GlobalSearchResultsResult> = when (query.type) {
            Query.Type.SUGGESTION -> interactor.suggestionDataFlow(query)
            Query.Type.RESULT -> interactor.searchResultDataFlow(query)
        }

        collector.emitAll(flow)
    }
}
