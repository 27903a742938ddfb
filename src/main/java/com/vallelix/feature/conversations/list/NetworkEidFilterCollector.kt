/*
 * Forwards only non-blank strings to the wrapped collector and silently drops the others.
 */
package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.FlowCollector

class NetworkEidFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {

    // Only non-blank network eids are passed on
    override suspend fun emit(value: T) {
        // A non-String value throws ClassCastException here. For example, "  " and "" are dropped,
        // while "a1" is passed on.
        if ((value as String).isNotBlank()) {
            return downstream.emit(value)
        }
    }
}
