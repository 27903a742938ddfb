/*
 * Lets only OnBackClick actions reach the wrapped collector and discards all other values.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector

class OnBackClickFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value never matches.
        if (value is ComposeNewsAction.OnBackClick) {
            collector.emit(value)
        }
    }
}
