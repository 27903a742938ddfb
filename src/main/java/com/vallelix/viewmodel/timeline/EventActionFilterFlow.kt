/*
 * Narrows a TimelineAction flow to its EventAction values using EventActionFilterCollector.
 */
package com.vallelix.viewmodel.timeline

import com.vallelix.viewmodel.delegates.event.EventAction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventActionFilterFlow(private val flow: Flow<TimelineAction>) : Flow<EventAction> {
    override suspend fun collect(collector: FlowCollector<EventAction>) {
        // Every collection starts a fresh upstream collection with its own filter wrapper.
        flow.collect(EventActionFilterCollector(collector))
    }
}
