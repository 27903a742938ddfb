/*
 * Takes the stored criteria for all collection types and forwards only the entry for the action's
 * collection type, emitting exactly one value per input.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector

class LoadSelectedTagsMapCollector(
    private val downstream: FlowCollector<TaskSortAndFilterRepository.TaskSortAndFilterCriteria>,
    private val action: TaskSortAndFilterAction.OpenTagSelection,
) : FlowCollector<TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria> {
    override suspend fun emit(value: TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria) {
        // Narrow the stored criteria down to the action's collection type
        val storedFiltersByType = value.getByType(action.collectionType)
        // The emit suspends until the downstream has handled the value, so upstream pacing follows
        // the consumer.
        downstream.emit(storedFiltersByType)
    }
}
