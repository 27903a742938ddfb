/*
 * Lazily turns a flow of compose messages into MessageLoaded results. Each collection collects the
 * upstream again through a new MessageLoadedCollector, so messages are mapped one by one, in
 * order.
 */
package com.vallelix.feature.compose.message

import com.vallelix.module.data.model.domain.ComposeMessageModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageLoadedFlow(
    private val upstream: Flow<ComposeMessageModel>,
    private val interactor: ComposeMessageInteractor,
    private val action: ComposeAction.LoadData
) : Flow<ComposeResult.MessageLoaded> {
    override suspend fun collect(collector: FlowCollector<ComposeResult.MessageLoaded>) {
        upstream.collect(MessageLoadedCollector(collector, interactor, action))
    }
}
