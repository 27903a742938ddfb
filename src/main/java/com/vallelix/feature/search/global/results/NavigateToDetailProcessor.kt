/*
 * Passes a NavigateToDetail action to the interactor and emits its resulting flow through the
 * receiving collector, suspending until that flow ends.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class NavigateToDetailProcessor(private val interactor: GlobalSearchResultsInteractor) {

    suspend fun FlowCollector<GlobalSearchResultsResult>.process(detail: GlobalSearchResultsAction.NavigateToDetail) {
        emitAll(interactor.navigateToDetail(detail))
    }
}
