/*
 * Narrows a stream of all compose actions to RemoveRecipient, wrapping the collector that
 * RemoveRecipientFlow receives.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector

internal class RemoveRecipientCollector(
    private val collector: FlowCollector<ComposeEventActions.RemoveRecipient>,
) : FlowCollector<ComposeEventActions> {
    override suspend fun emit(value: ComposeEventActions) {
        // Matching actions keep their order, and the others are skipped.
        if (value is ComposeEventActions.RemoveRecipient) {
            collector.emit(value)
        }
    }
}
