/*
 * Narrows a stream of all sort-and-filter criteria to the criteria of the collection type named by
 * a due-date selection action. Each collect wraps the downstream in a new
 * DueDateFilterCriteriaMapCollector.
 */
package com.vallelix.feature.tasks.sorting

import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DueDateFilterCriteriaMap(
    private val flow: Flow<AllTaskSortAndFilterCriteria>,
    private val action: TaskSortAndFilterAction.NewDueDateFilterSelection
) : Flow<TaskSortAndFilterCriteria> {
    override suspend fun collect(collector: FlowCollector<TaskSortAndFilterCriteria>) {
        // The upstream is collected only when this flow is collected, once per collect call.
        flow.collect(DueDateFilterCriteriaMapCollector(collector, action))
    }
}
