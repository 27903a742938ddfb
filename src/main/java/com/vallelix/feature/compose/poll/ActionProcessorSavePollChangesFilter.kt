/*
 * Forwards only the SavePollChanges actions from a compose action flow, unchanged and in source
 * order.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionProcessorSavePollChangesFilter(private val source: Flow<ComposeAction>) :
    Flow<ComposeAction.SavePollChanges> {
    override suspend fun collect(collector: FlowCollector<ComposeAction.SavePollChanges>) {
        source.collect(object : FlowCollector<ComposeAction> {
            override suspend fun emit(value: ComposeAction) {
                // This check smart-casts value so it can be emitted as SavePollChanges, and all
                // other actions are skipped.
                if (value is ComposeAction.SavePollChanges) {
                    collector.emit(value)
                }
            }
        })
    }
}
