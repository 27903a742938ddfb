/*
 * Forwards a value downstream only when it is a RemoveAnswer action; any other value is dropped.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector

class RemoveAnswerFlowCollector<PartialState : Any>(
    private val downstream: FlowCollector<ComposeAction.RemoveAnswer>,
) : FlowCollector<PartialState> {
    override suspend fun emit(value: PartialState) {
        if (value is ComposeAction.RemoveAnswer) downstream.emit(value)
    }
}
