/*
 * Narrows an untyped upstream flow to NavigateToNews actions by collecting it through a
 * NewsActionCollector around the caller's collector.
 */
package com.vallelix.util.bridge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewsActionFilter(
    private val upstream: Flow<Any?>
) : Flow<ComposeLegacyBridgeAction.NavigateToNews> {

    override suspend fun collect(
        collector: FlowCollector<ComposeLegacyBridgeAction.NavigateToNews>
    ) {
        // Each collect call starts a new upstream collection, so a cold upstream runs again.
        upstream.collect(
            NewsActionCollector(collector)
        )
    }
}
