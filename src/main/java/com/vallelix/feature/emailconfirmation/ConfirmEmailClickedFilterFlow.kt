/*
 * Wraps an upstream action flow so that collectors see only ConfirmEmailClicked actions. Each
 * collect call starts a new upstream collection through a fresh
 * ConfirmEmailClickedFilterCollector.
 */
package com.vallelix.feature.emailconfirmation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfirmEmailClickedFilterFlow(private val upstream: Flow<EmailConfirmationAction>) : Flow<EmailConfirmationAction> {
    override suspend fun collect(collector: FlowCollector<EmailConfirmationAction>) {
        upstream.collect(ConfirmEmailClickedFilterCollector(collector))
    }
}
