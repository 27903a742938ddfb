package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters input from the flow of type Flow<Any?> to emit only LoadData actions to the downstream collector of type FlowCollector<ComposeAction.LoadData>.
 *
 * @param downstream The downstream collector that receives the LoadData actions.
 */
internal class LoadDataFilterCollector(
    private val downstream: FlowCollector<ComposeAction.LoadData>
) : FlowCollector<Any?> {

    /**
     * Only ComposeAction.LoadData passes; null and every other type are discarded, and the when
     * has no else branch on purpose.
     */
    override suspend fun emit(value: Any?) {
        when (value) {
            is ComposeAction.LoadData -> downstream.emit(value)
        }
    }
}
