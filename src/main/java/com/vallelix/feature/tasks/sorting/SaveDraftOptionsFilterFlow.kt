/*
 * Keeps only the SaveDraftOptions actions from a stream of task sort-and-filter actions,
 * forwarding each one unchanged and in order.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SaveDraftOptionsFilterFlow(
    private val upstream: Flow<TaskSortAndFilterAction>,
) : Flow<TaskSortAndFilterAction.SaveDraftOptions> {
    override suspend fun collect(collector: FlowCollector<TaskSortAndFilterAction.SaveDraftOptions>) {
        // Every collect call starts a separate upstream collection, wrapping the caller's
        // collector in a new Collector.
        upstream.collect(Collector(collector))
    }

    class Collector<T>(
        private val downstream: FlowCollector<TaskSortAndFilterAction.SaveDraftOptions>,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // Anything else is skipped without error; a match is smart-cast from T before
            // forwarding.
            if (value is TaskSortAndFilterAction.SaveDraftOptions) {
                downstream.emit(value)
            }
        }
    }
}
