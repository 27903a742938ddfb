/*
 * Narrows each upstream value to the criteria for the single collection type named by
 * action.collectionType, then forwards that criteria.
 */
package com.vallelix.feature.tasks.sorting

import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import kotlinx.coroutines.flow.FlowCollector

internal class TagSelectionMapCollector<T>(
    private val collector: FlowCollector<TaskSortAndFilterCriteria>,
    private val action: TaskSortAndFilterAction.NewTagSelection
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast requires every value to be AllTaskSortAndFilterCriteria; any other
        // value throws ClassCastException here.
        collector.emit(
            (value as AllTaskSortAndFilterCriteria).getByType(action.collectionType)
        )
    }

}
