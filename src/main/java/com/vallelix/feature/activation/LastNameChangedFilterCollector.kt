/*
 * Forwards a value downstream only when it is a LastNameChanged; any other value, including null,
 * is dropped without error.
 */
package com.vallelix.feature.activation

import com.vallelix.feature.activation.ActivateAccountAction.LastNameChanged
import kotlinx.coroutines.flow.FlowCollector

internal class LastNameChangedFilterCollector<in T>(
    private val downstream: FlowCollector<LastNameChanged>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as? LastNameChanged)?.also { downstream.emit(it) }
    }
}
