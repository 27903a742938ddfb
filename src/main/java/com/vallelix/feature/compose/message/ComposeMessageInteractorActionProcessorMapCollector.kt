/*
 * Wraps a downstream collector and forwards one constant result for each incoming value.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that emits [ComposeResult.ClearSuggestions] for each [ComposeAction.ClearSuggestions]
 */
internal class ComposeMessageInteractorActionProcessorMapCollector(
    private val collector: FlowCollector<Any?>
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value of any other type throws ClassCastException instead of emitting.
        val action = value as ComposeAction.ClearSuggestions
        collector.emit(ComposeResult.ClearSuggestions)
    }
}
