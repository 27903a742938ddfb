/*
 * Exposes only the InitPollAnswers actions of an upstream flow; each collect call builds a new
 * filtering collector, so nothing runs until collection starts.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitPollAnswersFlow<PartialState : Any>(
    private val upstream: Flow<PartialState>,
) : Flow<ComposeAction.InitPollAnswers> {
    override suspend fun collect(collector: FlowCollector<ComposeAction.InitPollAnswers>) =
        upstream.collect(InitPollAnswersFlowCollector(collector))
}
