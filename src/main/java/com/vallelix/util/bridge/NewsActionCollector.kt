/*
 * Passes on only NavigateToNews values to the wrapped downstream collector and discards everything
 * else.
 */
package com.vallelix.util.bridge

import kotlinx.coroutines.flow.FlowCollector

class NewsActionCollector(
    private val downstream: FlowCollector<ComposeLegacyBridgeAction.NavigateToNews>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The safe cast gives null for null and for any other type, so those are skipped.
        val action = value as? ComposeLegacyBridgeAction.NavigateToNews
        if (action != null) {
            downstream.emit(action)
        }
    }
}
