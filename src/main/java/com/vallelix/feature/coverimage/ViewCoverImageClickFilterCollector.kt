/*
 * Wraps a downstream collector and forwards only OnViewCoverImageClick actions, dropping every
 * other value, including null, without error.
 */
package com.vallelix.feature.coverimage

import kotlinx.coroutines.flow.FlowCollector

class ViewCoverImageClickFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is CoverImageOptionsAction.OnViewCoverImageClick) {
            downstream.emit(value)
        }
    }
}
