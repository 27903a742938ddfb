/*
 * Forwards every value from the interactor's changeQuery flow for this action into the collector,
 * suspending until that flow completes.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun GlobalSearchResultsInteractor.changeQueryEmission(collector: FlowCollector<Any?>, query: GlobalSearchResultsAction.ChangeQuery) {
    collector.emitAll(
        changeQuery(query)
    )
}
