package com.vallelix.feature.compose.message

import com.vallelix.feature.compose.composerbar.ComposerBarAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters input from the flow of type Flow<Any?> to emit only ComposerBarAction actions to the downstream collector of type FlowCollector<ComposerBarAction>.
 *
 * @param downstream The downstream collector that receives the ComposerBarAction actions.
 */
internal class ComposerBarActionFilterCollector(
    private val downstream: FlowCollector<ComposerBarAction>
) : FlowCollector<Any?> {

    /**
     * Nulls and non-ComposerBarAction values are silently ignored; only matching values reach
     * downstream, one at a time, preserving upstream order.
     */
    override suspend fun emit(value: Any?) {
        when (value) {
            is ComposerBarAction -> downstream.emit(value)
        }
    }
}
