/*
 * Yields only TitleChanged actions from an upstream compose-task action stream, in order, and
 * ignores the rest.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TitleChangedFlow(private val upstream: Flow<ComposeTaskAction>) : Flow<ComposeTaskAction.TitleChanged> {
    override suspend fun collect(collector: FlowCollector<ComposeTaskAction.TitleChanged>) {
        upstream.collect(Collector(collector))
    }

    class Collector(private val downstream: FlowCollector<ComposeTaskAction.TitleChanged>) : FlowCollector<ComposeTaskAction> {
        override suspend fun emit(value: ComposeTaskAction) {
            // An exception thrown by the downstream emit propagates back through the upstream
            // collect and ends the whole collection for this collector.
            if (value is ComposeTaskAction.TitleChanged) downstream.emit(value)
        }
    }
}
