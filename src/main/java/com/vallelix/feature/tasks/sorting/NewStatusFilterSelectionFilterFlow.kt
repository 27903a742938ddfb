/*
 * Narrows a stream of task sort-and-filter actions to just its NewStatusFilterSelection actions,
 * passing each match on unchanged and in arrival order.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewStatusFilterSelectionFilterFlow(
    private val upstream: Flow<TaskSortAndFilterAction>,
) : Flow<TaskSortAndFilterAction.NewStatusFilterSelection> {
    override suspend fun collect(collector: FlowCollector<TaskSortAndFilterAction.NewStatusFilterSelection>) {
        upstream.collect(Collector(collector))
    }

    class Collector<T>(
        private val downstream: FlowCollector<TaskSortAndFilterAction.NewStatusFilterSelection>,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // Other actions are dropped silently; the is check also smart-casts value from T, and
            // upstream suspends until downstream finishes a match.
            if (value is TaskSortAndFilterAction.NewStatusFilterSelection) {
                downstream.emit(value)
            }
        }
    }
}
