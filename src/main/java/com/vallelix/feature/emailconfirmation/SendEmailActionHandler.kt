/*
 * Forwards a SendEmail action to the interactor and passes every result of the resulting flow, in
 * order, to the collector.
 */
package com.vallelix.feature.emailconfirmation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class SendEmailActionHandler(
    private val interactor: EmailConfirmationInteractor
) {
    suspend fun handle(
        collector: FlowCollector<EmailConfirmationResult>,
        action: EmailConfirmationAction.SendEmail
    ) = collector.emitAll(interactor.sendEmail(action))
}
