/*
 * NetworkEidFilterFlow wraps this decorator around each downstream collector, and it drops empty
 * or whitespace-only values instead of emitting them.
 */
package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.FlowCollector

// Passes on only non-blank network eids.
class NetworkEidFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if ((value as String).isNotBlank()) {
            downstream.emit(value)
        }
    }
}
