/*
 * Exposes an upstream of all criteria as a flow of only the criteria for one SubscribeToOptions
 * action's collection type. The upstream is not touched until this flow is collected.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeToOptionsMapFlow(
    private val upstream: Flow<TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria>,
    private val action: TaskSortAndFilterAction.SubscribeToOptions
) : Flow<TaskSortAndFilterRepository.TaskSortAndFilterCriteria> {

    override suspend fun collect(collector: FlowCollector<TaskSortAndFilterRepository.TaskSortAndFilterCriteria>) {
        // Every collect call builds a new mapping collector and collects the upstream again.
        upstream.collect(
            SubscribeToOptionsMapCollector(
                downstream = collector,
                action = action
            )
        )
    }
}
