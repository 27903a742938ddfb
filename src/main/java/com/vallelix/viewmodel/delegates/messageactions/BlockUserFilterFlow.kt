/*
 * Presents a MessageDetailAction flow as a flow of only BlockUser actions by wrapping each
 * collector in a filter.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BlockUserFilterFlow(private val upstream: Flow<MessageDetailAction>) :
    Flow<MessageDetailAction.BlockUser> {
    override suspend fun collect(collector: FlowCollector<MessageDetailAction.BlockUser>) {
        // Each collect call collects upstream again with a fresh filter, and upstream completion
        // or exceptions pass straight through.
        upstream.collect(BlockUserFilterCollector(collector))
    }
}
