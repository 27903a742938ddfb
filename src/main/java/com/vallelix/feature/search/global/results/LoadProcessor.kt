/*
 * Turns a Load action into results by relaying the interactor's load flow into the receiving
 * collector.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class LoadProcessor(private val interactor: GlobalSearchResultsInteractor) {

    /**
     * Suspends until that flow completes.
     */
    suspend fun FlowCollector<GlobalSearchResultsResult>.process(resultAction: GlobalSearchResultsAction.Load) {
        emitAll(interactor.load(resultAction))
    }
}
