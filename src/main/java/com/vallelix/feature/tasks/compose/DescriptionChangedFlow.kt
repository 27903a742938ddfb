/*
 * Filters a stream of compose-task actions down to DescriptionChanged values, keeping upstream
 * order and dropping every other action.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DescriptionChangedFlow(private val upstream: Flow<ComposeTaskAction>) : Flow<ComposeTaskAction.DescriptionChanged> {
    override suspend fun collect(collector: FlowCollector<ComposeTaskAction.DescriptionChanged>) {
        // Each collect starts its own upstream collection through a new Collector, so separate
        // collectors share no state.
        upstream.collect(Collector(collector))
    }

    class Collector(private val downstream: FlowCollector<ComposeTaskAction.DescriptionChanged>) : FlowCollector<ComposeTaskAction> {
        override suspend fun emit(value: ComposeTaskAction) {
            if (value is ComposeTaskAction.DescriptionChanged) downstream.emit(value)
        }
    }
}
