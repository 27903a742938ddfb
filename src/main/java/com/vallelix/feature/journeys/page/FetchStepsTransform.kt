/*
 * Forwards every result of the interactor's step-fetch flow for the given action into the
 * collector, and stays suspended until that flow completes.
 */
package com.vallelix.feature.journeys.page

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FetchStepsTransform(private val interactor: JourneyPagerInteractor) {
    suspend operator fun invoke(collector: FlowCollector<JourneyPagerResult>, steps: JourneyPagerAction.FetchSteps) {
        interactor.fetchJourneySteps(steps).let {
            collector.emitAll(it)
        }
    }
}
