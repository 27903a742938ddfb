/*
 * Exposes only the body-change actions from an upstream compose-action flow, keeping their order.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ComposeMessageInteractorBodyChangedFilter(private val upstream: Flow<ComposeAction>) : Flow<ComposeAction.BodyChanged> {
    override suspend fun collect(collector: FlowCollector<ComposeAction.BodyChanged>) {
        // Every collect call collects upstream anew through a new filtering collector, so
        // collectors share no state.
        upstream.collect(ComposeMessageInteractorBodyChangedFilterCollector<ComposeAction.BodyChanged>(collector))
    }
}
