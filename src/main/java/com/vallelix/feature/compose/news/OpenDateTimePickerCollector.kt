/*
 * Lets only OpenDateTimePicker actions through to the downstream collector. Every other upstream
 * value, null included, is dropped silently.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector

internal class OpenDateTimePickerCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (value is ComposeNewsAction.OpenDateTimePicker) return downstream.emit(value as T)
    }
}
