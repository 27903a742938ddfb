/*
 * Checks each upstream value as it arrives, and a kept value holds up the upstream until the
 * downstream collector has handled it.
 */
package com.vallelix.feature.journeys.page

import kotlinx.coroutines.flow.FlowCollector

// Passes on only SubscribeToData actions.
class JourneyPagerInteractorActionFilter2Collector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and other action types fail this check and are dropped.
        if (value is JourneyPagerAction.SubscribeToData) {
            downstream.emit(value)
        }
    }
}
