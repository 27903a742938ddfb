/*
 * Forwards a value downstream only when it is a PasswordChanged; any other value, including null,
 * is dropped without error.
 */
package com.vallelix.feature.activation

import com.vallelix.feature.activation.ActivateAccountAction.PasswordChanged
import kotlinx.coroutines.flow.FlowCollector

internal class PasswordChangedFilterCollector<in T>(
    private val downstream: FlowCollector<PasswordChanged>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as? PasswordChanged)?.also { downstream.emit(it) }
    }
}
