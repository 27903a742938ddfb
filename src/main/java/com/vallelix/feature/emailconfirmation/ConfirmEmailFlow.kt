/*
 * Wraps an action flow so that collecting it yields only ConfirmEmail actions, in upstream order.
 */
package com.vallelix.feature.emailconfirmation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun Flow<EmailConfirmationAction>.filterConfirmEmail() = ConfirmEmailFlow(this)

internal class ConfirmEmailFlow(
    private val upstream: Flow<EmailConfirmationAction>
) : Flow<EmailConfirmationAction.ConfirmEmail> {
    override suspend fun collect(collector: FlowCollector<EmailConfirmationAction.ConfirmEmail>) {
        // Each collect call builds its own filter, so separate collectors share no state.
        upstream.collect(ConfirmEmailCollector(collector))
    }
}
