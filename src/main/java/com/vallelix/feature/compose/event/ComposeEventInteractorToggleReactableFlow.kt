/*
 * Typed Flow of the ComposeEventActions.ToggleReactable values found in an untyped upstream Flow.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ComposeEventInteractorToggleReactableFlow(
    private val upstream: Flow<Any>,
) : Flow<ComposeEventActions.ToggleReactable> {
    override suspend fun collect(collector: FlowCollector<ComposeEventActions.ToggleReactable>) {
        // Each collect starts a fresh upstream collection, filtered through the matching
        // collector, and suspends until upstream completes.
        upstream.collect(
            ComposeEventInteractorToggleReactableCollector(collector),
        )
    }
}
