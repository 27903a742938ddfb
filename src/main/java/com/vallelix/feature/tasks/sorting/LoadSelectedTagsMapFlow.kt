/*
 * Adapts a flow of all stored criteria into a flow of criteria for one collection type by routing
 * each collect through LoadSelectedTagsMapCollector. Its output type is the upstream type
 * LoadSelectedTagsDraftFlow takes.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadSelectedTagsMapFlow(
    private val upstream: Flow<TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria>,
    private val action: TaskSortAndFilterAction.OpenTagSelection,
) : Flow<TaskSortAndFilterRepository.TaskSortAndFilterCriteria> {
    override suspend fun collect(collector: FlowCollector<TaskSortAndFilterRepository.TaskSortAndFilterCriteria>) {
        // A new collector is built per collect call, holding only the downstream and the action.
        upstream.collect(
            collector = LoadSelectedTagsMapCollector(
                downstream = collector,
                action = action,
            ),
        )
    }
}
