/*
 * Passes only ComposeEventActions.ToggleCommentable values from an untyped stream on to the
 * wrapped collector.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector

class ComposeEventInteractorToggleCommentableCollector(
    private val downstream: FlowCollector<ComposeEventActions.ToggleCommentable>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any other value is silently dropped without suspending.
        if (value is ComposeEventActions.ToggleCommentable) {
            downstream.emit(value)
        }
    }
}
