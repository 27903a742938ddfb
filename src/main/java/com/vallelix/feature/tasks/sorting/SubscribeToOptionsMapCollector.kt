/*
 * For every upstream value holding all criteria, emits only the criteria for the
 * SubscribeToOptions action's collection type, one downstream emission per upstream value.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeToOptionsMapCollector(
    private val downstream: FlowCollector<TaskSortAndFilterRepository.TaskSortAndFilterCriteria>,
    private val action: TaskSortAndFilterAction.SubscribeToOptions
) : FlowCollector<TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria> {

    override suspend fun emit(value: TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria) {
        downstream.emit(
            value.getByType(action.collectionType)
        )
    }
}
