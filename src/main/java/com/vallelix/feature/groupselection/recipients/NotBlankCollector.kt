package com.vallelix.feature.groupselection.recipients

import kotlinx.coroutines.flow.FlowCollector

// Passes a value on to the downstream collector only if it is a non-blank string.
class NotBlankCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    /**
     * T must be a String at runtime; the cast throws for any other type, including null.
     */
    override suspend fun emit(value: T) {
        if ((value as String).isNotBlank()) downstream.emit(value)
    }
}
