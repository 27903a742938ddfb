/*
 * Picks from each full criteria set the entry for the action's collection type and passes it on,
 * possibly null, to the downstream collector.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector

class TaskSortAndFilterInteractorNewAssigneeSelectionCriteriaMapCollector<T>(
    private val collector: FlowCollector<TaskSortAndFilterRepository.TaskSortAndFilterCriteria?>,
    private val action: TaskSortAndFilterAction.NewAssigneeSelection,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria
        val criteria = value.getByType(action.collectionType)
        collector.emit(criteria)
    }
}
