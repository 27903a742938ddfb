/*
 * Presents a MessageDetailAction flow as a flow of only BlockMessage actions by wrapping each
 * collector in a filter.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BlockMessageFilterFlow(private val upstream: Flow<MessageDetailAction>) :
    Flow<MessageDetailAction.BlockMessage> {
    override suspend fun collect(collector: FlowCollector<MessageDetailAction.BlockMessage>) {
        // Each collect call collects upstream again with a fresh filter, and upstream completion
        // or exceptions pass straight through.
        upstream.collect(BlockMessageFilterCollector(collector))
    }
}
