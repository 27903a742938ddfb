/*
 * Flow wrapper that turns each received criteria value into an authors-filter update, done by
 * AuthorsFilterUpdateMapCollector through the interactor. Each finished update is reported
 * downstream as Unit.
 */
package com.vallelix.feature.tasks.sorting

import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AuthorsFilterUpdateMap(
    private val flow: Flow<TaskSortAndFilterCriteria>,
    private val action: TaskSortAndFilterAction.NewAuthorsFilterSelection,
    private val interactor: TaskSortAndFilterInteractor
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(AuthorsFilterUpdateMapCollector(collector, action, interactor))
    }
}
