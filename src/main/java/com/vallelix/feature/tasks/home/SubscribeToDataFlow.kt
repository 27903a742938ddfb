package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeToDataFlow(
    private val upstream: Flow<TasksAction>
) : Flow<TasksAction.SubscribeToData> {
    /**
     * Filters lazily per collection; cancelling the downstream collector also cancels the upstream
     * collection.
     */
    override suspend fun collect(collector: FlowCollector<TasksAction.SubscribeToData>) {
        upstream.collect(SubscribeToDataCollector(collector))
    }
}
