/*
 * Typed Flow of the ComposeEventActions.ToggleCommentable values found in an untyped upstream
 * Flow.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ComposeEventInteractorToggleCommentableFlow(
    private val upstream: Flow<Any>,
) : Flow<ComposeEventActions.ToggleCommentable> {
    override suspend fun collect(collector: FlowCollector<ComposeEventActions.ToggleCommentable>) {
        // Each collect starts a fresh upstream collection, filtered through the matching
        // collector, and suspends until upstream completes or fails.
        upstream.collect(
            ComposeEventInteractorToggleCommentableCollector(collector),
        )
    }
}
