/*
 * Narrows an action flow to SubscribeToSortFilterOptions actions. Each collect call runs the
 * upstream again, filtered through a new SubscribeToSortFilterOptionsCollector.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeToSortFilterOptionsFlow(
    private val upstream: Flow<TasksAction>
) : Flow<TasksAction.SubscribeToSortFilterOptions> {
    override suspend fun collect(collector: FlowCollector<TasksAction.SubscribeToSortFilterOptions>) {
        upstream.collect(SubscribeToSortFilterOptionsCollector(collector))
    }
}
