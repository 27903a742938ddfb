/*
 * Forwards only DiscardChanges actions to the downstream collector. Any other value, null
 * included, is ignored without emitting anything.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector

internal class DiscardChangesCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (value is ComposeNewsAction.DiscardChanges) return downstream.emit(value as T)
    }
}
