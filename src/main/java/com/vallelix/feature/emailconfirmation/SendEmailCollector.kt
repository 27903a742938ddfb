/*
 * Narrows a stream of EmailConfirmationAction values to SendEmail ones by forwarding only matches
 * downstream.
 */
package com.vallelix.feature.emailconfirmation

import kotlinx.coroutines.flow.FlowCollector

internal class SendEmailCollector(
    private val collector: FlowCollector<EmailConfirmationAction.SendEmail>
) : FlowCollector<EmailConfirmationAction> {
    override suspend fun emit(value: EmailConfirmationAction) {
        // Other actions return at once and are dropped without any signal.
        if (value is EmailConfirmationAction.SendEmail) collector.emit(value)
    }
}
