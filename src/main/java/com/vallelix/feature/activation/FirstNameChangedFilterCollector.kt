/*
 * Forwards a value downstream only when it is a FirstNameChanged; any other value, including null,
 * is dropped without error.
 */
package com.vallelix.feature.activation

import com.vallelix.feature.activation.ActivateAccountAction.FirstNameChanged
import kotlinx.coroutines.flow.FlowCollector

internal class FirstNameChangedFilterCollector<in T>(
    private val downstream: FlowCollector<FirstNameChanged>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as? FirstNameChanged)?.also { downstream.emit(it) }
    }
}
