/*
 * Forwards only ComposeNewsAction.BackPressed values to the wrapped collector; any other value is
 * silently dropped.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector

class BackPressedActionCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is ComposeNewsAction.BackPressed -> collector.emit(value)
        }
    }
}
