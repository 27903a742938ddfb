/*
 * Narrows a stream of EmailConfirmationAction values to ValidateEmail ones by forwarding only
 * matches downstream.
 */
package com.vallelix.feature.emailconfirmation

import kotlinx.coroutines.flow.FlowCollector

internal class ValidateEmailCollector(
    private val collector: FlowCollector<EmailConfirmationAction.ValidateEmail>
) : FlowCollector<EmailConfirmationAction> {
    override suspend fun emit(value: EmailConfirmationAction) {
        // Other actions return at once and are dropped without any signal.
        if (value is EmailConfirmationAction.ValidateEmail) collector.emit(value)
    }
}
