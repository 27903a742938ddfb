/*
 * Acts as the per-item step of a filter: only ConfirmEmailClicked actions reach the wrapped
 * downstream collector, and every other action is dropped.
 */
package com.vallelix.feature.emailconfirmation

import kotlinx.coroutines.flow.FlowCollector

class ConfirmEmailClickedFilterCollector(private val downstream: FlowCollector<EmailConfirmationAction>) : FlowCollector<EmailConfirmationAction> {
    override suspend fun emit(value: EmailConfirmationAction) {
        if (value is EmailConfirmationAction.ConfirmEmailClicked) {
            downstream.emit(value)
        }
    }
}
