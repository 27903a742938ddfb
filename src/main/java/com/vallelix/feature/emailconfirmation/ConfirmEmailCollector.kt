/*
 * Narrows a stream of EmailConfirmationAction values to ConfirmEmail ones by forwarding only
 * matches downstream.
 */
package com.vallelix.feature.emailconfirmation

import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmEmailCollector(
    private val collector: FlowCollector<EmailConfirmationAction.ConfirmEmail>
) : FlowCollector<EmailConfirmationAction> {
    override suspend fun emit(value: EmailConfirmationAction) {
        // Other actions return at once and are dropped without any signal.
        if (value is EmailConfirmationAction.ConfirmEmail) collector.emit(value)
    }
}
