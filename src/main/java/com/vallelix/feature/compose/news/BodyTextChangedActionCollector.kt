/*
 * Forwards only ComposeNewsAction.BodyTextChanged values to the wrapped collector; everything else
 * is discarded without error or signal.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector

class BodyTextChangedActionCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is ComposeNewsAction.BodyTextChanged -> collector.emit(value)
        }
    }
}
