/*
 * Narrows a flow of combined task criteria to its other-tasks criteria; each collect call collects
 * the upstream once through a mapping collector.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that emits criteria only for other tasks (not my tasks)
 */
class FetchOtherTasksCriteriaFlow(
    private val upstream: Flow<TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria>
) : Flow<TaskSortAndFilterRepository.TaskSortAndFilterCriteria> {
    override suspend fun collect(collector: FlowCollector<TaskSortAndFilterRepository.TaskSortAndFilterCriteria>) {
        // The upstream is collected again for every downstream collector.
        upstream.collect(FetchOtherTasksCriteriaCollector(collector))
    }
}
