/*
 * Narrows a stream of all compose actions to EditEvent, wrapping the collector that EditEventFlow
 * receives.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector

internal class EditEventCollector(
    private val collector: FlowCollector<ComposeEventActions.EditEvent>,
) : FlowCollector<ComposeEventActions> {
    override suspend fun emit(value: ComposeEventActions) {
        // The type check smart-casts value, so it passes on as the narrower type.
        if (value is ComposeEventActions.EditEvent) {
            collector.emit(value)
        }
    }
}
