/*
 * Passes a value on to the wrapped collector only if it is not blank; every value is cast to
 * String first, so non-String values throw.
 */
package com.vallelix.feature.groupselection.recipients

import kotlinx.coroutines.flow.FlowCollector

class NonBlankFlowCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if ((value as String).isNotBlank()) {
            collector.emit(value)
        }
    }
}
