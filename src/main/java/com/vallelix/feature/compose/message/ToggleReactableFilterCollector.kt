package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters input from the flow of type Flow<Any?> to emit only ToggleReactable actions to the downstream collector of type FlowCollector<ComposeAction.ToggleReactable>.
 *
 * @param downstream The downstream collector that receives the ToggleReactable actions.
 */
internal class ToggleReactableFilterCollector(
    private val downstream: FlowCollector<ComposeAction.ToggleReactable>
) : FlowCollector<Any?> {
    /**
     * Values of any other type, including null, are dropped without error, and the upstream keeps
     * running; emission suspends until the downstream collector returns.
     */
    override suspend fun emit(value: Any?) {
        when (value) {
            is ComposeAction.ToggleReactable -> downstream.emit(value)
        }
    }
}
