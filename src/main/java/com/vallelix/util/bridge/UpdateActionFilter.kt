/*
 * Narrows an untyped upstream flow to NavigateToUpdate actions by collecting it through an
 * UpdateActionCollector around the caller's collector.
 */
package com.vallelix.util.bridge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateActionFilter(
    private val upstream: Flow<Any?>
) : Flow<ComposeLegacyBridgeAction.NavigateToUpdate> {

    override suspend fun collect(
        collector: FlowCollector<ComposeLegacyBridgeAction.NavigateToUpdate>
    ) {
        // Each collect call starts a new upstream collection, so a cold upstream runs again.
        upstream.collect(
            UpdateActionCollector(collector)
        )
    }
}
