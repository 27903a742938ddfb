/*
 * Forwards ToggleScheduledPublication actions to the wrapped collector and ignores all other
 * emitted values.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector

class ToggleScheduledPublicationFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ComposeNewsAction.ToggleScheduledPublication) {
            // The value keeps its type T, so no cast is needed.
            collector.emit(value)
        }
    }
}
