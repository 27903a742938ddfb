/*
 * Passes on only NavigateToCommentThread values to the wrapped downstream collector and discards
 * everything else.
 */
package com.vallelix.util.bridge

import kotlinx.coroutines.flow.FlowCollector

class CommentThreadActionCollector(
    private val downstream: FlowCollector<ComposeLegacyBridgeAction.NavigateToCommentThread>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The safe cast gives null for null and for any other type, so those are skipped without
        // error.
        val action = value as? ComposeLegacyBridgeAction.NavigateToCommentThread
        if (action != null) {
            downstream.emit(action)
        }
    }
}
