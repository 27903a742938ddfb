/*
 * Exposes an untyped flow as capped filter counts by handing each collector to the sort-and-filter
 * adapter.
 */
package com.vallelix.feature.tasks.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class TasksInteractorSubscribeToSortAndFilterOptionsFlow(private val upstream: Flow<Any?>): Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Cast failures raised inside the adapter propagate out of this collect call.
        upstream.collect(TasksInteractorSubscribeToSortAndFilterOptionsCollector(collector))
    }
}
