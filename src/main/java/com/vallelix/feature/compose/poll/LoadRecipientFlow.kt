/*
 * Yields only the LoadRecipient actions of an upstream flow; every collect call wraps the caller's
 * collector in a fresh filter over that upstream.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadRecipientFlow<PartialState : Any>(
    private val upstream: Flow<PartialState>,
) : Flow<ComposeAction.LoadRecipient> {
    override suspend fun collect(collector: FlowCollector<ComposeAction.LoadRecipient>) =
        upstream.collect(LoadRecipientFlowCollector(collector))
}
