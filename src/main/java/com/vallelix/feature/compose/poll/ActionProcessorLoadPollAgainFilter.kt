/*
 * Passes on only the LoadPoll actions of a compose action flow, in source order, and drops the
 * rest.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActionProcessorLoadPollAgainFilter(private val source: Flow<ComposeAction>) :
    Flow<ComposeAction.LoadPoll> {
    override suspend fun collect(collector: FlowCollector<ComposeAction.LoadPoll>) {
        // Each collect call collects the source anew, so nothing is shared between collectors.
        source.collect(object : FlowCollector<ComposeAction> {
            override suspend fun emit(value: ComposeAction) {
                if (value is ComposeAction.LoadPoll) {
                    collector.emit(value)
                }
            }
        })
    }
}
