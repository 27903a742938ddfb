/*
 * Extracts SaveMarkdownBody actions from a general compose-task action stream and forwards them
 * unchanged, so a consumer sees no other action type.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SaveMarkdownBodyFlow(private val upstream: Flow<ComposeTaskAction>) : Flow<ComposeTaskAction.SaveMarkdownBody> {
    override suspend fun collect(collector: FlowCollector<ComposeTaskAction.SaveMarkdownBody>) {
        // Nothing runs until collect is called, and each call collects the upstream anew.
        upstream.collect(Collector(collector))
    }

    class Collector(private val downstream: FlowCollector<ComposeTaskAction.SaveMarkdownBody>) : FlowCollector<ComposeTaskAction> {
        override suspend fun emit(value: ComposeTaskAction) {
            if (value is ComposeTaskAction.SaveMarkdownBody) downstream.emit(value)
        }
    }
}
