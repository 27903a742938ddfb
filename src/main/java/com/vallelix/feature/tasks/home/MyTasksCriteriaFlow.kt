/*
 * Narrows a stream of combined sort-and-filter criteria to the my-tasks criteria, mapping each
 * upstream value one to one.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MyTasksCriteriaFlow(
    private val upstream: Flow<TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria>,
) : Flow<TaskSortAndFilterRepository.TaskSortAndFilterCriteria> {
    /**
     * Each collection re-collects upstream, and duplicates pass through.
     */
    override suspend fun collect(
        collector: FlowCollector<TaskSortAndFilterRepository.TaskSortAndFilterCriteria>,
    ) = upstream.collect { all -> collector.emit(all.criteriaForMyTasks) }
}
