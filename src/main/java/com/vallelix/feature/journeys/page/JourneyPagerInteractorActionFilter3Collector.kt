/*
 * Forwards each matching value as it arrives and drops the rest; null and other action types fail
 * the check.
 */
package com.vallelix.feature.journeys.page

import kotlinx.coroutines.flow.FlowCollector

// Passes on only SubscribeToData actions.
class JourneyPagerInteractorActionFilter3Collector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is JourneyPagerAction.SubscribeToData) {
            downstream.emit(value)
        }
    }
}
