/*
 * Converts each emitted criteria set into a sort-and-order selection for the action's collection
 * type and forwards it downstream.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector

class TaskSortAndFilterInteractorLoadSortAndOrderFilterSelectionMapCollector<T>(
    private val collector: FlowCollector<TaskSortAndFilterResult.OpenSortAndOrderSelection>,
    private val action: TaskSortAndFilterAction.OpenSortAndOrderSelection,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is unchecked, so a value of any other type throws ClassCastException here; the cast
        // also smart-casts value for the next line.
        value as TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria
        val criteria = value.getByType(action.collectionType)

        val selection: TaskSortAndFilterResult.OpenSortAndOrderSelection =
            TaskSortAndFilterResult.OpenSortAndOrderSelection(criteria.sortBy, criteria.order)
        collector.emit(selection)
    }
}
