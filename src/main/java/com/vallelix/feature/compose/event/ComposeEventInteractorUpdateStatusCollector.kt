/*
 * Passes only ComposeEventActions.UpdateStatus values from an untyped stream on to the wrapped
 * collector.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector

class ComposeEventInteractorUpdateStatusCollector(
    private val downstream: FlowCollector<ComposeEventActions.UpdateStatus>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any other value is silently dropped.
        if (value is ComposeEventActions.UpdateStatus) {
            downstream.emit(value)
        }
    }
}
