/*
 * Narrows a stream of task list actions to only its ClearFilters actions.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClearFiltersFlow(private val upstream: Flow<TaskListAction>) : Flow<TaskListAction.ClearFilters> {
    override suspend fun collect(collector: FlowCollector<TaskListAction.ClearFilters>) {
        // Each match is emitted in upstream order, and all other actions are dropped.
        upstream.collect { action ->
            if (action is TaskListAction.ClearFilters) {
                collector.emit(action)
            }
        }
    }
}
