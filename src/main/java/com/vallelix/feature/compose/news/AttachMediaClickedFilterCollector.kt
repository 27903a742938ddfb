/*
 * Forwards only AttachMediaClicked values to the wrapped collector and silently drops everything
 * else.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector

class AttachMediaClickedFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Non-matching values, including null, emit nothing.
        if (value is ComposeNewsAction.AttachMediaClicked) {
            collector.emit(value)
        }
    }
}
