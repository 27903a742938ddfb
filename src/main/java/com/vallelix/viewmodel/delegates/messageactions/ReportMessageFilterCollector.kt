/*
 * Forwards only ReportMessage actions to the downstream collector; any other MessageDetailAction
 * is dropped.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.FlowCollector

internal class ReportMessageFilterCollector(
    private val downstream: FlowCollector<MessageDetailAction.ReportMessage>
) : FlowCollector<MessageDetailAction> {
    override suspend fun emit(value: MessageDetailAction) {
        // A value of another subtype returns here without emitting, so upstream simply moves on to
        // its next value.
        if (value is MessageDetailAction.ReportMessage) downstream.emit(value)
    }
}
