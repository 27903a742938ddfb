package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Represents a flow that filters input from type Flow<Any?> to emit only [ComposeAction.ToggleReactable] actions.
 *
 * @param flow The upstream flow to be filtered.
 */
internal class ToggleReactableFilterFlow(private val flow: Flow<Any?>) : Flow<ComposeAction.ToggleReactable> {
    /**
     * A new filtering collector is made per collect call, so each collection runs the upstream
     * flow again independently.
     */
    override suspend fun collect(collector: FlowCollector<ComposeAction.ToggleReactable>) {
        flow.collect(ToggleReactableFilterCollector(collector))
    }
}
