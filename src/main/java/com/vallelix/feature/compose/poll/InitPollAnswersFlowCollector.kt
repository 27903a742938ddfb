/*
 * Forwards a value downstream only when it is an InitPollAnswers action, so downstream
 * back-pressure applies to matching values alone.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector

class InitPollAnswersFlowCollector<PartialState : Any>(
    private val downstream: FlowCollector<ComposeAction.InitPollAnswers>,
) : FlowCollector<PartialState> {
    override suspend fun emit(value: PartialState) {
        if (value is ComposeAction.InitPollAnswers) downstream.emit(value)
    }
}
