/*
 * Turns each criteria value from the upstream into a tag-selection result. When the action's
 * useDraftCriteria flag is set, the tag list comes from the interactor's current draft instead of
 * the incoming value.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector

class LoadSelectedTagsDraftCollector(
    private val downstream: FlowCollector<TaskSortAndFilterResult>,
    private val action: TaskSortAndFilterAction.OpenTagSelection,
    private val interactor: TaskSortAndFilterInteractor,
) : FlowCollector<TaskSortAndFilterRepository.TaskSortAndFilterCriteria> {
    override suspend fun emit(value: TaskSortAndFilterRepository.TaskSortAndFilterCriteria) {
        // The draft is read at each emit, so the incoming value is then ignored.
        val resolvedCriteria = if (action.useDraftCriteria) {
            interactor.draftCriteria.value
        } else {
            value
        }
        downstream.emit(TaskSortAndFilterResult.OpenTagSelection(resolvedCriteria.filters.tagEidList))
    }
}
