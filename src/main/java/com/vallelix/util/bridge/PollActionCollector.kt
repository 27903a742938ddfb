/*
 * Passes on only NavigateToPoll values to the wrapped downstream collector and discards everything
 * else.
 */
package com.vallelix.util.bridge

import kotlinx.coroutines.flow.FlowCollector

class PollActionCollector(
    private val downstream: FlowCollector<ComposeLegacyBridgeAction.NavigateToPoll>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The safe cast gives null for null and for any other type, so those are skipped.
        val action = value as? ComposeLegacyBridgeAction.NavigateToPoll
        if (action != null) {
            downstream.emit(action)
        }
    }
}
