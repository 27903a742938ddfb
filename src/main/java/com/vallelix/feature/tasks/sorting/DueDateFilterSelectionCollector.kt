/*
 * Converts each combined-criteria emission into a result that opens due-date filter selection,
 * carrying both the preset and the custom due-date filters.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector

internal class DueDateFilterSelectionCollector(
    private val collector: FlowCollector<TaskSortAndFilterResult>,
    private val action: TaskSortAndFilterAction.OpenDueDateFilterSelection,
    private val interactor: TaskSortAndFilterInteractor
) : FlowCollector<TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria> {

    override suspend fun emit(
        value: TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria
    ) {
        val allCriteria = value.getByType(action.collectionType)
        // When useDraftCriteria is true, the interactor's draft criteria take precedence over the
        // stored criteria for the action's collection type.
        val criteria = if (action.useDraftCriteria) {
            interactor.draftCriteria.value
        } else {
            allCriteria
        }
        val result = TaskSortAndFilterResult.OpenDueDateFilterSelectionNew(
            criteria.filters.dueDateFilter,
            criteria.filters.dueDateCustomFilter
        )
        collector.emit(result)
    }
}
