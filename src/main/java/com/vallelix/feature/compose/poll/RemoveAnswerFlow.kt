package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the RemoveAnswer values of the upstream flow. Other values are silently dropped.
 */
class RemoveAnswerFlow<PartialState : Any>(
    private val upstream: Flow<PartialState>,
) : Flow<ComposeAction.RemoveAnswer> {
    override suspend fun collect(collector: FlowCollector<ComposeAction.RemoveAnswer>) =
        upstream.collect(RemoveAnswerFlowCollector(collector))
}
