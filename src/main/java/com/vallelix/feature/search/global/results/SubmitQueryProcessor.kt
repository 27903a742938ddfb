/*
 * Submits a query through the interactor and relays each result of the returned flow, suspending
 * until it completes.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class SubmitQueryProcessor(private val interactor: GlobalSearchResultsInteractor) {

    suspend fun FlowCollector<GlobalSearchResultsResult>.process(resultAction: GlobalSearchResultsAction.SubmitQuery) {
        emitAll(interactor.submitQuery(resultAction))
    }
}
