/*
 * Filtering is delegated: collect hands the caller's collector to a matching wrapper collector,
 * which drops every value that is not LoadData.
 */
package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Upstream flow narrowed to its TimelineAction.LoadData values
internal class ActionProcessorFilterIsInstance2(private val upstream: Flow<Any?>) :
    Flow<TimelineAction.LoadData> {
    override suspend fun collect(collector: FlowCollector<TimelineAction.LoadData>) {
        // Each collect call makes a fresh wrapper around the given collector.
        upstream.collect(ActionProcessorFilterIsInstance2Collector(collector))
    }
}
