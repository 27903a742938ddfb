/*
 * Downstream collector used by DueDateFilterCriteriaMap. For every bundle of all criteria
 * received, it forwards only the entry matching the action's collection type.
 */
package com.vallelix.feature.tasks.sorting

import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import kotlinx.coroutines.flow.FlowCollector

internal class DueDateFilterCriteriaMapCollector(
    private val collector: FlowCollector<TaskSortAndFilterCriteria>,
    private val action: TaskSortAndFilterAction.NewDueDateFilterSelection
) : FlowCollector<AllTaskSortAndFilterCriteria> {

    /**
     * One emission per upstream value, unfiltered. It suspends until the downstream collector
     * returns, so back-pressure reaches the upstream flow.
     */
    override suspend fun emit(value: AllTaskSortAndFilterCriteria) =
        collector.emit(
            value
                .getByType(action.collectionType)
        )
}
