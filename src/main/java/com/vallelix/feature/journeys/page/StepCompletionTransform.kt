/*
 * Re-emits each value of the interactor's step-completion flow into the collector, and stays
 * suspended until that flow completes.
 */
package com.vallelix.feature.journeys.page

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class StepCompletionTransform(private val interactor: JourneyPagerInteractor) {
    suspend operator fun invoke(collector: FlowCollector<JourneyPagerResult>, data: JourneyPagerAction.SubscribeToData) {
        interactor.stepCompletionFlow.let {
            collector.emitAll(it)
        }
    }
}
