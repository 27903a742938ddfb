/*
 * Narrows each value holding criteria for all collection types to the criteria for the action's
 * collectionType, then passes it downstream.
 */
package com.vallelix.feature.tasks.sorting

import com.vallelix.feature.tasks.sorting.TaskSortAndFilterAction.NewStatusFilterSelection
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import kotlinx.coroutines.flow.FlowCollector

internal class StatusFilterByTypeCollector(
    private val collector: FlowCollector<TaskSortAndFilterCriteria>,
    private val action: NewStatusFilterSelection
) : FlowCollector<AllTaskSortAndFilterCriteria> {

    override suspend fun emit(value: AllTaskSortAndFilterCriteria) {
        // This lookup runs for every upstream value, so one value goes downstream per upstream
        // value, even when the selected criteria are unchanged.
        val byType = value.getByType(action.collectionType)
        collector.emit(byType)
    }
}
