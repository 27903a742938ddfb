/*
 * Passes through only the DueDateChanged actions of an upstream compose-task action stream, in
 * their original order, and discards the other actions.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DueDateChangedFlow(private val upstream: Flow<ComposeTaskAction>) : Flow<ComposeTaskAction.DueDateChanged> {
    override suspend fun collect(collector: FlowCollector<ComposeTaskAction.DueDateChanged>) {
        upstream.collect(Collector(collector))
    }

    class Collector(private val downstream: FlowCollector<ComposeTaskAction.DueDateChanged>) : FlowCollector<ComposeTaskAction> {
        override suspend fun emit(value: ComposeTaskAction) {
            // A non-matching value returns without emitting, while a match suspends here until the
            // downstream collector has handled it.
            if (value is ComposeTaskAction.DueDateChanged) downstream.emit(value)
        }
    }
}
