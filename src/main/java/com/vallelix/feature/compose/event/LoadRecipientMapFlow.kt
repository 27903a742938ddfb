/*
 * Turns a flow of event models into a flow of results by handing each collection to a collector.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoadRecipientMapFlow(
    private val flow: Flow<ComposeEventModel>,
    private val interactor: ComposeEventInteractor,
    private val event: ComposeEventModel
) : Flow<ComposeEventResult> {
    override suspend fun collect(collector: FlowCollector<ComposeEventResult>) {
        // A new collector is built on each collect call, so no state carries over between
        // collections.
        flow.collect(LoadRecipientMapCollector(collector, interactor, event))
    }

}
