/*
 * Hands the step action to the interactor and re-emits each result of the returned flow into the
 * collector until that flow completes.
 */
package com.vallelix.feature.journeys.page

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SetCurrentStepTransform(private val interactor: JourneyPagerInteractor) {
    suspend operator fun invoke(collector: FlowCollector<JourneyPagerResult>, step: JourneyPagerAction.SetCurrentStep) {
        interactor.updateCurrentStepState(step).let {
            collector.emitAll(it)
        }
    }
}
