/*
 * Passes only ComposeEventActions.SaveCoverImage values from an untyped stream on to the wrapped
 * collector.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector

class ComposeEventInteractorSaveCoverImageCollector(
    private val downstream: FlowCollector<ComposeEventActions.SaveCoverImage>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any other value is silently dropped.
        if (value is ComposeEventActions.SaveCoverImage) {
            downstream.emit(value)
        }
    }
}
