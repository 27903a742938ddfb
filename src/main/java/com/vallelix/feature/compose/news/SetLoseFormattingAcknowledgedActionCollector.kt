/*
 * Forwards only ComposeNewsAction.SetLoseFormattingAcknowledged values to the wrapped collector;
 * other values are dropped with no error raised.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector

class SetLoseFormattingAcknowledgedActionCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is ComposeNewsAction.SetLoseFormattingAcknowledged -> collector.emit(value)
        }
    }
}
