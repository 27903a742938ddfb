/*
 * Narrows an action flow to SubscribeToEmitter actions. Each collect call runs the upstream again
 * through a new SubscribeToEmitterCollector.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeToEmitterFlow(
    private val upstream: Flow<TasksAction>
) : Flow<TasksAction.SubscribeToEmitter> {
    override suspend fun collect(collector: FlowCollector<TasksAction.SubscribeToEmitter>) {
        upstream.collect(SubscribeToEmitterCollector(collector))
    }
}
