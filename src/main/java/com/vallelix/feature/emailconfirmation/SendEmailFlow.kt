/*
 * Wraps an action flow so that collecting it yields only SendEmail actions, in upstream order.
 */
package com.vallelix.feature.emailconfirmation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun Flow<EmailConfirmationAction>.filterSendEmail() = SendEmailFlow(this)

internal class SendEmailFlow(
    private val upstream: Flow<EmailConfirmationAction>
) : Flow<EmailConfirmationAction.SendEmail> {
    override suspend fun collect(collector: FlowCollector<EmailConfirmationAction.SendEmail>) {
        // Each collect call builds its own filter, so collectors share no state.
        upstream.collect(SendEmailCollector(collector))
    }
}
