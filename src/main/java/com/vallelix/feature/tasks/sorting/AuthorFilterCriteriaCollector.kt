/*
 * Adapts a single-criteria collector so it can receive the combined criteria, passing on one entry
 * per emission.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector

internal class AuthorFilterCriteriaCollector(
    private val collector: FlowCollector<TaskSortAndFilterRepository.TaskSortAndFilterCriteria>,
    private val action: TaskSortAndFilterAction.OpenAuthorFilterScreen
) : FlowCollector<TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria> {

    override suspend fun emit(value: TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria) {
        // The action's collection type picks which collection's criteria go downstream.
        val criteria = value.getByType(action.collectionType)
        collector.emit(criteria)
    }
}
