/*
 * Passes only LoadRecipient actions on to the downstream collector; values of any other type are
 * skipped.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector

class LoadRecipientFlowCollector<PartialState : Any>(
    private val downstream: FlowCollector<ComposeAction.LoadRecipient>,
) : FlowCollector<PartialState> {
    override suspend fun emit(value: PartialState) {
        if (value is ComposeAction.LoadRecipient) downstream.emit(value)
    }
}
