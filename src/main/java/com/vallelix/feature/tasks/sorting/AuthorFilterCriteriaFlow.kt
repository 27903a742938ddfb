/*
 * Exposes the combined-criteria flow as a flow of one collection's criteria, chosen by the action.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AuthorFilterCriteriaFlow(
    private val flow: Flow<TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria>,
    private val action: TaskSortAndFilterAction.OpenAuthorFilterScreen
) : Flow<TaskSortAndFilterRepository.TaskSortAndFilterCriteria> {

    /**
     * Each call collects the source through a new adapter, so values reach the given collector one
     * by one, in source order.
     */
    override suspend fun collect(collector: FlowCollector<TaskSortAndFilterRepository.TaskSortAndFilterCriteria>) =
        flow.collect(AuthorFilterCriteriaCollector(collector, action))
}
