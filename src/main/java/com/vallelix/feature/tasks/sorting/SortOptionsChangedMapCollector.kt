/*
 * For every upstream value holding all sort-and-filter criteria, picks out the criteria for the
 * SortOptionsChanged action's collection type and emits that single entry downstream.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector

internal class SortOptionsChangedMapCollector(
    private val downstream: FlowCollector<TaskSortAndFilterRepository.TaskSortAndFilterCriteria>,
    private val action: TaskSortAndFilterAction.SortOptionsChanged
) : FlowCollector<TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria> {

    override suspend fun emit(value: TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria) {
        downstream.emit(
            value.getByType(action.collectionType)
        )
    }
}
