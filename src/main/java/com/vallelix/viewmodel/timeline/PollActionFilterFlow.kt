/*
 * Filters a TimelineAction flow down to its PollAction values using PollActionFilterCollector.
 */
package com.vallelix.viewmodel.timeline

import com.vallelix.viewmodel.delegates.poll.PollAction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PollActionFilterFlow(private val flow: Flow<TimelineAction>) : Flow<PollAction> {
    override suspend fun collect(collector: FlowCollector<PollAction>) {
        // Each collection re-collects upstream with a fresh wrapper.
        flow.collect(PollActionFilterCollector(collector))
    }
}
