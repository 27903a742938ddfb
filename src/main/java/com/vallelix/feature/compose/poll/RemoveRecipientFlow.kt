/*
 * Exposes only the RemoveRecipient actions of an upstream flow; each collect call wraps the
 * caller's collector in a new filter.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemoveRecipientFlow<PartialState : Any>(
    private val upstream: Flow<PartialState>,
) : Flow<ComposeAction.RemoveRecipient> {
    override suspend fun collect(collector: FlowCollector<ComposeAction.RemoveRecipient>) =
        upstream.collect(RemoveRecipientFlowCollector(collector))
}
