/*
 * Keeps only the ShowAssignedByMe actions from a stream of task sort-and-filter actions,
 * forwarding each one unchanged and in order.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowAssignedByMeFilterFlow(
    private val upstream: Flow<TaskSortAndFilterAction>,
) : Flow<TaskSortAndFilterAction.ShowAssignedByMe> {
    override suspend fun collect(collector: FlowCollector<TaskSortAndFilterAction.ShowAssignedByMe>) {
        // Every collect call starts a separate upstream collection, wrapping the caller's
        // collector in a new Collector.
        upstream.collect(Collector(collector))
    }

    class Collector<T>(
        private val downstream: FlowCollector<TaskSortAndFilterAction.ShowAssignedByMe>,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // Anything else is skipped without error; a match is smart-cast from T before
            // forwarding.
            if (value is TaskSortAndFilterAction.ShowAssignedByMe) {
                downstream.emit(value)
            }
        }
    }
}
