/*
 * Narrows an untyped upstream flow to NavigateToEvent actions by collecting it through an
 * EventActionCollector around the caller's collector.
 */
package com.vallelix.util.bridge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventActionFilter(
    private val upstream: Flow<Any?>
) : Flow<ComposeLegacyBridgeAction.NavigateToEvent> {

    override suspend fun collect(
        collector: FlowCollector<ComposeLegacyBridgeAction.NavigateToEvent>
    ) {
        // Each collect call starts a new upstream collection, so a cold upstream runs again.
        upstream.collect(
            EventActionCollector(collector)
        )
    }
}
