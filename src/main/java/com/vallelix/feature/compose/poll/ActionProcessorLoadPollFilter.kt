/*
 * Filters a compose action flow down to LoadPoll actions, forwarding each match unchanged and in
 * order.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActionProcessorLoadPollFilter(private val source: Flow<ComposeAction>) :
    Flow<ComposeAction.LoadPoll> {
    override suspend fun collect(collector: FlowCollector<ComposeAction.LoadPoll>) {
        source.collect(object : FlowCollector<ComposeAction> {
            override suspend fun emit(value: ComposeAction) {
                // Non-matching actions are dropped without error, so a source with no LoadPoll
                // action emits nothing here.
                if (value is ComposeAction.LoadPoll) {
                    collector.emit(value)
                }
            }
        })
    }
}
