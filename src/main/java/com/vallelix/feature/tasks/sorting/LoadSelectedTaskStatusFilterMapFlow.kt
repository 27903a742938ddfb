/*
 * Adapts a flow of all stored criteria into a flow of criteria for one collection type by routing
 * each collect through LoadSelectedTaskStatusFilterMapCollector. Its output type is the upstream
 * type LoadSelectedTaskStatusFilterDraftFlow takes.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadSelectedTaskStatusFilterMapFlow(
    private val upstream: Flow<TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria>,
    private val action: TaskSortAndFilterAction.OpenTaskStatusFilterScreen,
) : Flow<TaskSortAndFilterRepository.TaskSortAndFilterCriteria> {
    override suspend fun collect(collector: FlowCollector<TaskSortAndFilterRepository.TaskSortAndFilterCriteria>) {
        // A fresh collector is built per collect call, holding only the downstream and the action.
        upstream.collect(
            collector = LoadSelectedTaskStatusFilterMapCollector(
                downstream = collector,
                action = action,
            ),
        )
    }
}
