/*
 * Narrows an action flow to SubscribeToData actions. Each collect call runs the upstream through a
 * new SubscribeToDataCollector.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.vallelix.feature.tasks.data.TasksResult

internal class SubscribeToDataFlow(
    private val upstream: Flow<TasksAction>
) : Flow<TasksAction.SubscribeToData> {
    override suspend fun collect(collector: FlowCollector<TasksAction.SubscribeToData>) {
        upstream.collect(SubscribeToDataCollector(collector))
    }
}

/**
 * Returns the result flow that subscribeToDataProcessor builds for one SubscribeToData action.
 */
internal suspend fun TasksInteractor.subscribeToDataFlow(data: TasksAction.SubscribeToData): Flow<TasksResult> {
    return subscribeToDataProcessor(data)
}
