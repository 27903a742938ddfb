/*
 * Handles filter selection by collecting the interactor's selectFilter flow and forwarding each
 * result to the receiving collector.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class SelectFilterProcessor(private val interactor: GlobalSearchResultsInteractor) {

    suspend fun FlowCollector<GlobalSearchResultsResult>.process(resultAction: GlobalSearchResultsAction.SelectFilter) {
        emitAll(interactor.selectFilter(resultAction))
    }
}
