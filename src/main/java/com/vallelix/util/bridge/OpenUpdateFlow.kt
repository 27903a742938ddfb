/*
 * Turns a NavigateToUpdate action into a single UpdateOpened result carrying its eid and emits it
 * to the given collector.
 */
package com.vallelix.util.bridge

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class OpenUpdateFlow {
    suspend operator fun invoke(
        collector: FlowCollector<ComposeLegacyBridgeResult>,
        action: ComposeLegacyBridgeAction
    ) {
        // A hard cast, so any other action subtype throws ClassCastException and nothing is
        // emitted.
        val updateAction = action as ComposeLegacyBridgeAction.NavigateToUpdate
        flowOf(ComposeLegacyBridgeResult.UpdateOpened(updateAction.eid))
            .also { collector.emitAll(it) }
    }
}
