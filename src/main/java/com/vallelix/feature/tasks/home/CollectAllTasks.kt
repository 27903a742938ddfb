/*
 * Forwards every value of the repository's all-tasks flow for the action's network, sorted and
 * filtered by the given criteria, into a caller-supplied collector.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun TasksInteractor.collectAllTasks(
    collector: FlowCollector<Any?>,
    criteria: TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria,
    action: TasksAction.SubscribeToData,
) {
    // emitAll suspends until the repository flow completes; each due-date filter pair is split,
    // with my-tasks values passed before other-tasks values.
    collector.emitAll(
        tasksRepository.getAllTasksFlow(
            action.networkEid,
            criteria,
            myTasksDueDateFilter.first,
            myTasksDueDateFilter.second,
            otherTasksDueDateFilter.first,
            otherTasksDueDateFilter.second
        )
    )
}
