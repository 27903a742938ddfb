/*
 * Turns a ConfirmEmailClicked action into one OnConfirmEmailClicked result that carries the
 * action's email. It does not call any interactor.
 */
package com.vallelix.feature.emailconfirmation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class ConfirmEmailClickedActionHandler {
    /**
     * Emitting all of a one-element flowOf has the same effect as one emit of that result.
     */
    suspend fun handle(
        collector: FlowCollector<EmailConfirmationResult>,
        action: EmailConfirmationAction.ConfirmEmailClicked
    ) = collector.emitAll(flowOf(EmailConfirmationResult.OnConfirmEmailClicked(action.email)))
}
