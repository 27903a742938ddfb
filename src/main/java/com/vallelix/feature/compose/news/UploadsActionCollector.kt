/*
 * Passes any UploadsAction, including its subtypes, from an untyped upstream to the downstream
 * collector. All other values are dropped.
 */
package com.vallelix.feature.compose.news

import com.vallelix.feature.uploads.UploadsAction
import kotlinx.coroutines.flow.FlowCollector

internal class UploadsActionCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (value is UploadsAction) return downstream.emit(value as T)
    }
}
