/*
 * Hands a value to the downstream collector only when it is a RemoveRecipient action, skipping all
 * other values without suspending.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector

class RemoveRecipientFlowCollector<PartialState : Any>(
    private val downstream: FlowCollector<ComposeAction.RemoveRecipient>,
) : FlowCollector<PartialState> {
    override suspend fun emit(value: PartialState) {
        if (value is ComposeAction.RemoveRecipient) downstream.emit(value)
    }
}
