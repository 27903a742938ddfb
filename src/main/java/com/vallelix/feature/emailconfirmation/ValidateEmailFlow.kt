/*
 * Wraps an action flow so that collecting it yields only ValidateEmail actions, in upstream order.
 */
package com.vallelix.feature.emailconfirmation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun Flow<EmailConfirmationAction>.filterValidateEmail() = ValidateEmailFlow(this)

internal class ValidateEmailFlow(
    private val upstream: Flow<EmailConfirmationAction>
) : Flow<EmailConfirmationAction.ValidateEmail> {
    override suspend fun collect(collector: FlowCollector<EmailConfirmationAction.ValidateEmail>) {
        // Each collect call builds its own filter, so separate collectors share no state.
        upstream.collect(ValidateEmailCollector(collector))
    }
}
