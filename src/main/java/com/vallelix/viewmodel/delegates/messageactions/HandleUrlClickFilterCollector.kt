/*
 * Forwards only HandleUrlClick actions to the downstream collector; any other MessageDetailAction
 * is dropped.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.FlowCollector

internal class HandleUrlClickFilterCollector(
    private val downstream: FlowCollector<MessageDetailAction.HandleUrlClick>
) : FlowCollector<MessageDetailAction> {
    override suspend fun emit(value: MessageDetailAction) {
        // A value of another subtype returns here without emitting, so upstream simply moves on to
        // its next value.
        if (value is MessageDetailAction.HandleUrlClick) downstream.emit(value)
    }
}
