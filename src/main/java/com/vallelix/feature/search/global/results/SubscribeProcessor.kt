/*
 * Forwards a Subscribe action to the interactor's subscribe flow and re-emits its results until
 * that flow completes.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class SubscribeProcessor(private val interactor: GlobalSearchResultsInteractor) {

    suspend fun FlowCollector<GlobalSearchResultsResult>.process(resultAction: GlobalSearchResultsAction.Subscribe) {
        emitAll(interactor.subscribe(resultAction))
    }
}
