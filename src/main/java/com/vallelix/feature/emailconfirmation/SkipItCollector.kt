/*
 * Narrows a stream of EmailConfirmationAction values to SkipIt ones by forwarding only matches
 * downstream.
 */
package com.vallelix.feature.emailconfirmation

import kotlinx.coroutines.flow.FlowCollector

internal class SkipItCollector(
    private val collector: FlowCollector<EmailConfirmationAction.SkipIt>
) : FlowCollector<EmailConfirmationAction> {
    override suspend fun emit(value: EmailConfirmationAction) {
        // Other actions return at once and are dropped without any signal.
        if (value is EmailConfirmationAction.SkipIt) collector.emit(value)
    }
}
