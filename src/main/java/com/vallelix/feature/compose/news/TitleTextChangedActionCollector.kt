/*
 * Forwards only ComposeNewsAction.TitleTextChanged values to the wrapped collector; any other
 * value is discarded without signalling downstream.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector

class TitleTextChangedActionCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is ComposeNewsAction.TitleTextChanged -> collector.emit(value)
        }
    }
}
