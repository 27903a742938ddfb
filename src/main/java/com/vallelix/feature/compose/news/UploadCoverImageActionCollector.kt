/*
 * Forwards UploadCoverImageAction values from the header feature, including its subtypes, to the
 * downstream collector. All other values are dropped without being emitted.
 */
package com.vallelix.feature.compose.news

import com.vallelix.feature.header.UploadCoverImageAction
import kotlinx.coroutines.flow.FlowCollector

internal class UploadCoverImageActionCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (value is UploadCoverImageAction) return downstream.emit(value as T)
    }
}
