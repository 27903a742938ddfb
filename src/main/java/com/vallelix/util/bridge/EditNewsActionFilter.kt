/*
 * Narrows an untyped upstream flow to NavigateToEditNews actions by collecting it through an
 * EditNewsActionCollector around the caller's collector.
 */
package com.vallelix.util.bridge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EditNewsActionFilter(
    private val upstream: Flow<Any?>
) : Flow<ComposeLegacyBridgeAction.NavigateToEditNews> {

    override suspend fun collect(
        collector: FlowCollector<ComposeLegacyBridgeAction.NavigateToEditNews>
    ) {
        // Each collect call starts a new upstream collection, so a cold upstream runs again.
        upstream.collect(
            EditNewsActionCollector(collector)
        )
    }
}
