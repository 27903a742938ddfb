/*
 * Typed Flow of the ComposeEventActions.UpdateStatus values found in an untyped upstream Flow.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ComposeEventInteractorUpdateStatusFlow(
    private val upstream: Flow<Any>,
) : Flow<ComposeEventActions.UpdateStatus> {
    override suspend fun collect(collector: FlowCollector<ComposeEventActions.UpdateStatus>) {
        // Each collect starts a fresh upstream collection, filtered through the matching
        // collector, and suspends until upstream completes.
        upstream.collect(
            ComposeEventInteractorUpdateStatusCollector(collector),
        )
    }
}
