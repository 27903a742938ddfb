/*
 * Drops values that don't match, including null, and waits for the downstream emit of each
 * SetCurrentStep before the upstream continues.
 */
package com.vallelix.feature.journeys.page

import kotlinx.coroutines.flow.FlowCollector

// Passes on only SetCurrentStep actions.
class JourneyPagerInteractorSetCurrentStepActionFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is JourneyPagerAction.SetCurrentStep) {
            downstream.emit(value)
        }
    }
}
