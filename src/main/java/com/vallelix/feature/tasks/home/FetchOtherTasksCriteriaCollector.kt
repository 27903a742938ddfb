package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that emits criteria only for other tasks (not my tasks)
 */
class FetchOtherTasksCriteriaCollector(
    private val collector: FlowCollector<TaskSortAndFilterRepository.TaskSortAndFilterCriteria>
) : FlowCollector<TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria> {
    /**
     * Drops the my-tasks half of each combined criteria value and passes on only the other-tasks
     * criteria.
     */
    override suspend fun emit(value: TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria) {
        collector.emit(value.criteriaForOtherTasks)
    }
}
