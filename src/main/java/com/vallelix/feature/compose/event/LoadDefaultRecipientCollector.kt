/*
 * Narrows a stream of all compose actions to LoadDefaultRecipient, wrapping the collector that
 * LoadDefaultRecipientFlow receives.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector

internal class LoadDefaultRecipientCollector(
    private val collector: FlowCollector<ComposeEventActions.LoadDefaultRecipient>,
) : FlowCollector<ComposeEventActions> {
    override suspend fun emit(value: ComposeEventActions) {
        // Matching actions keep their order, and every other action is skipped silently.
        if (value is ComposeEventActions.LoadDefaultRecipient) {
            collector.emit(value)
        }
    }
}
