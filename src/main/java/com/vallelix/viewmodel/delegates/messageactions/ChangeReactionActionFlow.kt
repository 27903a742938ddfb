/*
 * Narrows an untyped upstream flow to its ChangeReaction actions by running every value through
 * ChangeReactionActionCollector.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction.ChangeReaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeReactionActionFlow(private val upstream: Flow<Any>) : Flow<ChangeReaction> {
    override suspend fun collect(collector: FlowCollector<ChangeReaction>) {
        // Each call to collect starts a separate collection of the upstream, with its own new
        // wrapper around the caller's collector.
        upstream.collect(ChangeReactionActionCollector(collector))
    }
}
