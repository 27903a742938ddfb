/*
 * Narrows a flow of compose actions to its CloseComposer values, keeping source order and dropping
 * all other actions.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActionProcessorCloseComposerFilter(private val source: Flow<ComposeAction>) :
    Flow<ComposeAction.CloseComposer> {
    override suspend fun collect(collector: FlowCollector<ComposeAction.CloseComposer>) {
        source.collect(object : FlowCollector<ComposeAction> {
            override suspend fun emit(value: ComposeAction) {
                if (value is ComposeAction.CloseComposer) {
                    // Suspends until the downstream collector takes the value, so a slow collector
                    // also pauses the source.
                    collector.emit(value)
                }
            }
        })
    }
}
