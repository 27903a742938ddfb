/*
 * Narrows a stream of task sort-and-filter actions to just its NewAuthorsFilterSelection actions,
 * passing each match on unchanged and in arrival order.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewAuthorsFilterSelectionFilterFlow(
    private val upstream: Flow<TaskSortAndFilterAction>,
) : Flow<TaskSortAndFilterAction.NewAuthorsFilterSelection> {
    override suspend fun collect(collector: FlowCollector<TaskSortAndFilterAction.NewAuthorsFilterSelection>) {
        upstream.collect(Collector(collector))
    }

    class Collector<T>(
        private val downstream: FlowCollector<TaskSortAndFilterAction.NewAuthorsFilterSelection>,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // Other actions are dropped silently; the is check also smart-casts value from T, and
            // upstream suspends until downstream finishes a match.
            if (value is TaskSortAndFilterAction.NewAuthorsFilterSelection) {
                downstream.emit(value)
            }
        }
    }
}
