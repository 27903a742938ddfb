/*
 * Forwards every result of the interactor's next-page flow into the collector and stays suspended
 * until it completes; any exception from that flow reaches the caller.
 */
package com.vallelix.feature.journeys.page

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class MoveToNextPageTransform(private val interactor: JourneyPagerInteractor) {
    suspend operator fun invoke(collector: FlowCollector<JourneyPagerResult>, page: JourneyPagerAction.MoveToNextPage) {
        interactor.moveToNextPage().let {
            collector.emitAll(it)
        }
    }
}
