/*
 * Turns a NavigateToDrilldown action into results by re-emitting, in order, everything the
 * interactor's drilldown flow produces.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class NavigateToDrilldownProcessor(private val interactor: GlobalSearchResultsInteractor) {

    suspend fun FlowCollector<GlobalSearchResultsResult>.process(drilldown: GlobalSearchResultsAction.NavigateToDrilldown) {
        emitAll(interactor.navigateToDrilldown(drilldown))
    }
}
