package com.vallelix.feature.journeys.page

import kotlinx.coroutines.flow.FlowCollector

/** On a failed step fetch: stops the loading state, then reports the error. */
class FetchStepsErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<JourneyPagerResult>, e: Throwable) {
        // Loading is cleared before the error is emitted, so collectors see loading off when the
        // error arrives.
        collector.emit(JourneyPagerResult.LoadingStateUpdated(false))
        collector.emit(JourneyPagerResult.Error(e))
    }
}
