/*
 * Turns each criteria emission into a request to open the author filter, carrying the author list
 * from either the emitted criteria or the draft criteria.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector

internal class AuthorFilterResultCollector(
    private val collector: FlowCollector<TaskSortAndFilterResult>,
    private val action: TaskSortAndFilterAction.OpenAuthorFilterScreen,
    private val interactor: TaskSortAndFilterInteractor
) : FlowCollector<TaskSortAndFilterRepository.TaskSortAndFilterCriteria> {

    override suspend fun emit(
        value: TaskSortAndFilterRepository.TaskSortAndFilterCriteria
    ) {
        // With useDraftCriteria set, the emitted value is ignored and the interactor's current
        // draft is read instead.
        val criteria = if (action.useDraftCriteria) {
            interactor.draftCriteria.value
        } else {
            value
        }
        val result =
            TaskSortAndFilterResult.OpenAuthorFilter(criteria.filters.authorsEidsList)
        collector.emit(result)
    }
}
