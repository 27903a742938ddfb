/*
 * Forwards only BlockMessage actions to the downstream collector; any other MessageDetailAction is
 * dropped.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.FlowCollector

internal class BlockMessageFilterCollector(
    private val downstream: FlowCollector<MessageDetailAction.BlockMessage>
) : FlowCollector<MessageDetailAction> {
    override suspend fun emit(value: MessageDetailAction) {
        // A value of another subtype returns here without emitting, so upstream simply moves on to
        // its next value.
        if (value is MessageDetailAction.BlockMessage) downstream.emit(value)
    }
}
