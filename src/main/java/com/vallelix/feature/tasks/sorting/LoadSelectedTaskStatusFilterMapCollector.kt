/*
 * Takes the stored criteria for all collection types and forwards only the entry matching the
 * status-filter action's collection type, one output per input.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector

class LoadSelectedTaskStatusFilterMapCollector(
    private val downstream: FlowCollector<TaskSortAndFilterRepository.TaskSortAndFilterCriteria>,
    private val action: TaskSortAndFilterAction.OpenTaskStatusFilterScreen,
) : FlowCollector<TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria> {
    override suspend fun emit(value: TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria) {
        // Narrow the stored criteria down to the action's collection type
        val storedFiltersByType = value.getByType(action.collectionType)
        // The emit suspends until the downstream has processed the value, so the upstream waits on
        // the consumer.
        downstream.emit(storedFiltersByType)
    }
}
