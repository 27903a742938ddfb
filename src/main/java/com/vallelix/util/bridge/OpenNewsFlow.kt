/*
 * Turns a NavigateToNews action into a single NewsOpened result carrying its eid and emits it to
 * the given collector.
 */
package com.vallelix.util.bridge

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class OpenNewsFlow {
    suspend operator fun invoke(
        collector: FlowCollector<ComposeLegacyBridgeResult>,
        action: ComposeLegacyBridgeAction
    ) {
        // A hard cast, so any other action subtype throws ClassCastException and nothing is
        // emitted.
        val newsAction = action as ComposeLegacyBridgeAction.NavigateToNews
        flowOf(ComposeLegacyBridgeResult.NewsOpened(newsAction.eid))
            .also { collector.emitAll(it) }
    }
}
