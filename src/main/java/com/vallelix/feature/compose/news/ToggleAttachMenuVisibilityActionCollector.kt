/*
 * Forwards only ComposeNewsAction.ToggleAttachMenuVisibility values to the wrapped collector; all
 * other values are silently dropped, never raising an error.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector

class ToggleAttachMenuVisibilityActionCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is ComposeNewsAction.ToggleAttachMenuVisibility -> collector.emit(value)
        }
    }
}
