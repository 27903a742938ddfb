/*
 * Forwards only CoverImageOptionsAction values to the downstream collector.
 */
package com.vallelix.feature.profile.group

import com.vallelix.feature.coverimage.CoverImageOptionsAction

import kotlinx.coroutines.flow.FlowCollector

class CoverImageOptionsFilteringCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value is dropped without error, so upstream collection continues.
        if (value is CoverImageOptionsAction) downstream.emit(value)
    }
}
