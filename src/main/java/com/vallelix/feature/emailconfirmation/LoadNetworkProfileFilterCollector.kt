/*
 * Acts as the per-item step of a filter: only LoadNetworkProfile actions reach the wrapped
 * downstream collector, and every other action is dropped.
 */
package com.vallelix.feature.emailconfirmation

import kotlinx.coroutines.flow.FlowCollector

class LoadNetworkProfileFilterCollector(private val downstream: FlowCollector<EmailConfirmationAction>) : FlowCollector<EmailConfirmationAction> {
    override suspend fun emit(value: EmailConfirmationAction) {
        if (value is EmailConfirmationAction.LoadNetworkProfile) {
            downstream.emit(value)
        }
    }
}
