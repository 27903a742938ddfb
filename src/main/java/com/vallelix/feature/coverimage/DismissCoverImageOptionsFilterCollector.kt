/*
 * Wraps a downstream collector and passes on only OnDismissCoverImageOptions actions, silently
 * dropping every other value, including null.
 */
package com.vallelix.feature.coverimage

import kotlinx.coroutines.flow.FlowCollector

class DismissCoverImageOptionsFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is CoverImageOptionsAction.OnDismissCoverImageOptions) {
            downstream.emit(value)
        }
    }
}
