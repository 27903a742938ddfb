/*
 * Narrows a stream of all sort-and-filter criteria to the criteria of the collection type named by
 * an authors-filter selection action. Each collect hands the upstream flow a new
 * AuthorsFilterCriteriaMapCollector.
 */
package com.vallelix.feature.tasks.sorting

import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AuthorsFilterCriteriaMap(
    private val flow: Flow<AllTaskSortAndFilterCriteria>,
    private val action: TaskSortAndFilterAction.NewAuthorsFilterSelection
) : Flow<TaskSortAndFilterCriteria> {
    override suspend fun collect(collector: FlowCollector<TaskSortAndFilterCriteria>) {
        // Collecting upstream happens only here, so each downstream collect starts its own
        // upstream collection.
        flow.collect(AuthorsFilterCriteriaMapCollector(collector, action))
    }
}
