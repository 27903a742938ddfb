/*
 * Wraps a string collector and forwards only values that are not blank.
 */
package com.vallelix.feature.groupselection.recipients

import kotlinx.coroutines.flow.FlowCollector

class FinishSelectionFilterCollector(private val collector: FlowCollector<String>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // For example, "  " is dropped, while " a " passes through unchanged, spaces included.
        if (value.isNotBlank()) {
            collector.emit(value)
        }
    }
}
