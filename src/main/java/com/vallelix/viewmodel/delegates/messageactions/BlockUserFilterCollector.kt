/*
 * Forwards only BlockUser actions to the downstream collector; any other MessageDetailAction is
 * dropped.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.FlowCollector

internal class BlockUserFilterCollector(
    private val downstream: FlowCollector<MessageDetailAction.BlockUser>
) : FlowCollector<MessageDetailAction> {
    override suspend fun emit(value: MessageDetailAction) {
        // A value of another subtype returns here without emitting, so upstream simply moves on to
        // its next value.
        if (value is MessageDetailAction.BlockUser) downstream.emit(value)
    }
}
