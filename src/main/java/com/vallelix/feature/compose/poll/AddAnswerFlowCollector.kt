/*
 * Passes a value to the downstream collector only when it is an AddAnswer action; any other value
 * is dropped without suspending.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector

class AddAnswerFlowCollector<PartialState : Any>(
    private val downstream: FlowCollector<ComposeAction.AddAnswer>,
) : FlowCollector<PartialState> {
    override suspend fun emit(value: PartialState) {
        if (value is ComposeAction.AddAnswer) downstream.emit(value)
    }
}
