/*
 * Passes only ComposeEventActions.ToggleReactable values from an untyped stream on to the wrapped
 * collector.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector

class ComposeEventInteractorToggleReactableCollector(
    private val downstream: FlowCollector<ComposeEventActions.ToggleReactable>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any other value is silently dropped.
        if (value is ComposeEventActions.ToggleReactable) {
            downstream.emit(value)
        }
    }
}
