/*
 * A flow that collects the upstream action stream and passes on only PostPoll actions, using a
 * collector wrapper for the type check.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ComposePollInteractorPostPollActionFilter(
    private val upstream: Flow<ComposeAction>,
) : Flow<ComposeAction.PostPoll> {
    override suspend fun collect(
        collector: FlowCollector<ComposeAction.PostPoll>
    ) {
        // Each collect call starts a fresh upstream collection, and the wrapper discards other
        // actions.
        upstream.collect(ComposePollInteractorPostPollActionFilterCollector<ComposeAction>(downstream = collector))
    }
}
