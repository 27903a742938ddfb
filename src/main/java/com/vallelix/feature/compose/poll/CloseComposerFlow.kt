/*
 * Turns an action flow into a result flow by collecting the upstream through a new
 * CloseComposerCollector that writes into the caller's collector.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CloseComposerFlow(
    private val upstream: Flow<ComposeAction?>,
    private val interactor: ComposePollInteractor
) : Flow<ComposeResult?> {
    override suspend fun collect(collector: FlowCollector<ComposeResult?>) {
        return upstream.collect(CloseComposerCollector<ComposeAction?>(collector, interactor))
    }
}
