/*
 * Forwards every value from the interactor's navigateToFeedback flow into the collector; the
 * action argument itself is never read.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun GlobalSearchResultsInteractor.navigateToFeedbackEmission(collector: FlowCollector<Any?>, action: GlobalSearchResultsAction.NavigateToFeedback) {
    collector.emitAll(
        navigateToFeedback()
    )
}
