/*
 * Turns a NavigateToPoll action into a single PollOpened result carrying its eid and emits it to
 * the given collector.
 */
package com.vallelix.util.bridge

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class OpenPollFlow {
    suspend operator fun invoke(
        collector: FlowCollector<ComposeLegacyBridgeResult>,
        action: ComposeLegacyBridgeAction
    ) {
        // A hard cast, so any other action subtype throws ClassCastException and nothing is
        // emitted.
        val pollAction = action as ComposeLegacyBridgeAction.NavigateToPoll
        flowOf(ComposeLegacyBridgeResult.PollOpened(pollAction.eid))
            .also { collector.emitAll(it) }
    }
}
