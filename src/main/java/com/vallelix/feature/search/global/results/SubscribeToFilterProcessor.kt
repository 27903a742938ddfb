/*
 * Takes the same Subscribe action as SubscribeProcessor but relays the interactor's
 * subscribeToFilter flow into the receiving collector instead.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class SubscribeToFilterProcessor(private val interactor: GlobalSearchResultsInteractor) {

    suspend fun FlowCollector<GlobalSearchResultsResult>.process(resultAction: GlobalSearchResultsAction.Subscribe) {
        emitAll(interactor.subscribeToFilter(resultAction))
    }
}
