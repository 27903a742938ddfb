/*
 * Turns a mixed compose-task action stream into one carrying only TaskTypeChanged actions,
 * preserving their order and skipping all others.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TaskTypeChangedFlow(private val upstream: Flow<ComposeTaskAction>) : Flow<ComposeTaskAction.TaskTypeChanged> {
    override suspend fun collect(collector: FlowCollector<ComposeTaskAction.TaskTypeChanged>) {
        upstream.collect(Collector(collector))
    }

    /**
     * Wraps the downstream collector so that each upstream value is type-checked before anything
     * reaches it.
     */
    class Collector(private val downstream: FlowCollector<ComposeTaskAction.TaskTypeChanged>) : FlowCollector<ComposeTaskAction> {
        override suspend fun emit(value: ComposeTaskAction) {
            if (value is ComposeTaskAction.TaskTypeChanged) downstream.emit(value)
        }
    }
}
