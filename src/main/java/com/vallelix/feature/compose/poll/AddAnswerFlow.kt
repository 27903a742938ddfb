package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Narrows the upstream flow to AddAnswer values. Any other value is dropped with no error.
 */
class AddAnswerFlow<PartialState : Any>(
    private val upstream: Flow<PartialState>,
) : Flow<ComposeAction.AddAnswer> {
    override suspend fun collect(collector: FlowCollector<ComposeAction.AddAnswer>) =
        upstream.collect(AddAnswerFlowCollector(collector))
}
