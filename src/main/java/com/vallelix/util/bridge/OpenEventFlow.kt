/*
 * Turns a NavigateToEvent action into a single EventOpened result carrying its eid and emits it to
 * the given collector.
 */
package com.vallelix.util.bridge

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class OpenEventFlow {
    suspend operator fun invoke(
        collector: FlowCollector<ComposeLegacyBridgeResult>,
        action: ComposeLegacyBridgeAction
    ) {
        // A hard cast, so any other action subtype throws ClassCastException and nothing is
        // emitted.
        val eventAction = action as ComposeLegacyBridgeAction.NavigateToEvent
        flowOf(ComposeLegacyBridgeResult.EventOpened(eventAction.eid))
            .also { collector.emitAll(it) }
    }
}
