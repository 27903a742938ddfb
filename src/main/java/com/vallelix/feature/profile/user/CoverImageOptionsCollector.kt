/*
 * Passes to the wrapped collector only values that are CoverImageOptionsAction; every other value,
 * null included, is dropped without error.
 */
package com.vallelix.feature.profile.user

import com.vallelix.feature.coverimage.CoverImageOptionsAction
import kotlinx.coroutines.flow.FlowCollector

class CoverImageOptionsCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is CoverImageOptionsAction) {
            collector.emit(value)
        }
    }
}
