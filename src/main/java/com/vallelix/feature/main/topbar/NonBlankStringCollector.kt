/*
 * Forwards only non-blank strings, so empty or whitespace-only emissions never reach the
 * downstream collector.
 */
package com.vallelix.feature.main.topbar

import kotlinx.coroutines.flow.FlowCollector

internal class NonBlankStringCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as String).isNotBlank()) {
            collector.emit(value)
        }
    }
}
