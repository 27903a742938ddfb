/*
 * Narrows an untyped upstream flow to NavigateToPoll actions by collecting it through a
 * PollActionCollector around the caller's collector.
 */
package com.vallelix.util.bridge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PollActionFilter(
    private val upstream: Flow<Any?>
) : Flow<ComposeLegacyBridgeAction.NavigateToPoll> {

    override suspend fun collect(
        collector: FlowCollector<ComposeLegacyBridgeAction.NavigateToPoll>
    ) {
        // Each collect call starts a new upstream collection, so a cold upstream runs again.
        upstream.collect(
            PollActionCollector(collector)
        )
    }
}
