/*
 * Passes only CancelUnsavedChangesDialog values from an untyped upstream to a typed downstream
 * collector. Every other value, null included, is dropped without being emitted.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector

internal class CancelUnsavedChangesDialogCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (value is ComposeNewsAction.CancelUnsavedChangesDialog) return downstream.emit(value as T)
    }
}
