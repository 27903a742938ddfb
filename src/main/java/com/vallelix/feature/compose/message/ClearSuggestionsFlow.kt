/*
 * Filters a stream of compose actions down to ClearSuggestions by wrapping the downstream
 * collector in one that type-checks each value.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the ClearSuggestions actions of the upstream flow.
class ClearSuggestionsFlow(
    private val upstream: Flow<ComposeAction>
) : Flow<ComposeAction> {

    override suspend fun collect(collector: FlowCollector<ComposeAction>) {
        // The upstream is collected anew on every collect call.
        upstream.collect(Collector(collector))
    }

    class Collector<T>(
        private val downstream: FlowCollector<ComposeAction>
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // Non-matching values are silently skipped, so an upstream with no ClearSuggestions
            // emits nothing.
            if (value is ComposeAction.ClearSuggestions) {
                downstream.emit(value)
            }
        }
    }
}
