/*
 * Narrows an action flow to SubscribeToData actions. Each collect call runs the upstream again
 * through a new SubscribeToDataSecondCollector.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeToDataSecondFlow(
    private val upstream: Flow<TasksAction>
) : Flow<TasksAction.SubscribeToData> {
    override suspend fun collect(collector: FlowCollector<TasksAction.SubscribeToData>) {
        upstream.collect(SubscribeToDataSecondCollector(collector))
    }
}
