/*
 * Passes a ConfirmEmail action to the interactor and re-emits each result of the returned flow, in
 * order, into the caller's collector.
 */
package com.vallelix.feature.emailconfirmation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ConfirmEmailActionHandler(
    private val interactor: EmailConfirmationInteractor
) {
    suspend fun handle(
        collector: FlowCollector<EmailConfirmationResult>,
        action: EmailConfirmationAction.ConfirmEmail
    ) = collector.emitAll(interactor.confirmEmail(action))
}
