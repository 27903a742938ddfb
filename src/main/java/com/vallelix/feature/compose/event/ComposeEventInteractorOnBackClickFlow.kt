/*
 * Typed Flow of the ComposeEventActions.OnBackClick values found in an untyped upstream Flow.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ComposeEventInteractorOnBackClickFlow(
    private val upstream: Flow<Any>,
) : Flow<ComposeEventActions.OnBackClick> {
    override suspend fun collect(collector: FlowCollector<ComposeEventActions.OnBackClick>) {
        // Each collect starts a fresh upstream collection, filtered through the matching
        // collector, and suspends until upstream completes.
        upstream.collect(
            ComposeEventInteractorOnBackClickCollector(collector),
        )
    }
}
