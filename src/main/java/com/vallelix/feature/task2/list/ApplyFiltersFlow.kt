/*
 * Narrows a stream of task list actions to only its ApplyFilters actions.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ApplyFiltersFlow(private val upstream: Flow<TaskListAction>) : Flow<TaskListAction.ApplyFilters> {
    override suspend fun collect(collector: FlowCollector<TaskListAction.ApplyFilters>) {
        // Each collect starts a fresh upstream collection, and non-matching actions are dropped.
        upstream.collect { action ->
            if (action is TaskListAction.ApplyFilters) {
                collector.emit(action)
            }
        }
    }
}
