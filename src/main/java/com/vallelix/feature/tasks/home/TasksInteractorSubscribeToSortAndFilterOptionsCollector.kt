/*
 * Turns each sort-and-filter criteria value into the filter count for my tasks, capped at 99.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository
import kotlinx.coroutines.flow.FlowCollector

internal class TasksInteractorSubscribeToSortAndFilterOptionsCollector(private val downstream: FlowCollector<Int>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Example: a filterCount of 150 is emitted as 99, while 3 passes unchanged; a value of any
        // other type fails the cast.
        downstream.emit(((value as TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria).criteriaForMyTasks.filters.filterCount.coerceAtMost(99)))
    }
}
