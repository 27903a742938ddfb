/*
 * Passes strings on to the wrapped collector and drops blank ones.
 */
package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.FlowCollector

class BlankStringFilterCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Empty and whitespace-only values are skipped without any signal downstream.
        if (!value.isBlank()) {
            downstream.emit(value)
        }
    }
}
