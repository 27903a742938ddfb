/*
 * Typed Flow of the ComposeEventActions.SaveCoverImage values found in an untyped upstream Flow.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ComposeEventInteractorSaveCoverImageFlow(
    private val upstream: Flow<Any>,
) : Flow<ComposeEventActions.SaveCoverImage> {
    override suspend fun collect(collector: FlowCollector<ComposeEventActions.SaveCoverImage>) {
        // Each collect starts a fresh upstream collection, filtered through the matching
        // collector, and suspends until upstream completes.
        upstream.collect(
            ComposeEventInteractorSaveCoverImageCollector(collector),
        )
    }
}
