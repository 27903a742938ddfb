/*
 * Passes only ComposeEventActions.OnBackClick values from an untyped stream on to the wrapped
 * collector.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector

class ComposeEventInteractorOnBackClickCollector(
    private val downstream: FlowCollector<ComposeEventActions.OnBackClick>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any other value is silently dropped.
        if (value is ComposeEventActions.OnBackClick) {
            downstream.emit(value)
        }
    }
}
