/*
 * Turns each criteria value from the upstream into a status-filter result. When the action's
 * useDraftCriteria flag is set, the status filter comes from the interactor's current draft
 * instead of the incoming value.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector

class LoadSelectedTaskStatusFilterDraftCollector(
    private val downstream: FlowCollector<TaskSortAndFilterResult>,
    private val action: TaskSortAndFilterAction.OpenTaskStatusFilterScreen,
    private val interactor: TaskSortAndFilterInteractor,
) : FlowCollector<TaskSortAndFilterRepository.TaskSortAndFilterCriteria> {
    override suspend fun emit(value: TaskSortAndFilterRepository.TaskSortAndFilterCriteria) {
        // The draft is read at each emit, so with the flag set the upstream value only triggers
        // output.
        val resolvedCriteria = if (action.useDraftCriteria) {
            interactor.draftCriteria.value
        } else {
            value
        }
        downstream.emit(TaskSortAndFilterResult.OpenTaskStatusFilter(resolvedCriteria.filters.statusFilter))
    }
}
