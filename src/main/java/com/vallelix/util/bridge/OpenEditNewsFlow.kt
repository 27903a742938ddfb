/*
 * Turns a NavigateToEditNews action into a single OnEditNews result carrying its eid and emits it
 * to the given collector.
 */
package com.vallelix.util.bridge

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class OpenEditNewsFlow {
    suspend operator fun invoke(
        collector: FlowCollector<ComposeLegacyBridgeResult>,
        action: ComposeLegacyBridgeAction
    ) {
        // A hard cast, so any other action subtype throws ClassCastException and nothing is
        // emitted.
        val editNewsAction = action as ComposeLegacyBridgeAction.NavigateToEditNews
        flowOf(ComposeLegacyBridgeResult.OnEditNews(editNewsAction.eid))
            .also { collector.emitAll(it) }
    }
}
