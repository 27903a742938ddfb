/*
 * Passes on only NavigateToEditNews values to the wrapped downstream collector and discards
 * everything else.
 */
package com.vallelix.util.bridge

import kotlinx.coroutines.flow.FlowCollector

class EditNewsActionCollector(
    private val downstream: FlowCollector<ComposeLegacyBridgeAction.NavigateToEditNews>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The safe cast gives null for null and for any other type, so those are skipped.
        val action = value as? ComposeLegacyBridgeAction.NavigateToEditNews
        if (action != null) {
            downstream.emit(action)
        }
    }
}
