/*
 * Maps a criteria flow to author-filter results by collecting it through
 * AuthorFilterResultCollector, which is given the action and the interactor.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AuthorFilterResultFlow(
    private val flow: Flow<TaskSortAndFilterRepository.TaskSortAndFilterCriteria>,
    private val action: TaskSortAndFilterAction.OpenAuthorFilterScreen,
    private val interactor: TaskSortAndFilterInteractor
) : Flow<TaskSortAndFilterResult> {

    /**
     * Each upstream value yields exactly one result.
     */
    override suspend fun collect(collector: FlowCollector<TaskSortAndFilterResult>) =
        flow.collect(AuthorFilterResultCollector(collector, action, interactor))
}
