package com.vallelix.feature.journeys.page

import kotlinx.coroutines.flow.FlowCollector

// Passes on only SubscribeToData actions.
class JourneyPagerInteractorActionFilter2Collector(private val unsafeFlow: FlowCollector<Any?>) : FlowCollector<Any?> {
    /**
     * Any other value, including null, is dropped without error and does not end the flow.
     */
    override suspend fun emit(value: Any?) {
        if (value is JourneyPagerAction.SubscribeToData) {
            unsafeFlow.emit(value)
        }
    }
}
