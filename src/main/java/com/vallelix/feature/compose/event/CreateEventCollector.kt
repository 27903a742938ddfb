/*
 * Narrows a stream of all compose actions to CreateEvent, wrapping the collector that
 * CreateEventFlow receives.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector

internal class CreateEventCollector(
    private val collector: FlowCollector<ComposeEventActions.CreateEvent>,
) : FlowCollector<ComposeEventActions> {
    override suspend fun emit(value: ComposeEventActions) {
        // Any other action is dropped without error.
        if (value is ComposeEventActions.CreateEvent) {
            collector.emit(value)
        }
    }
}
