/*
 * Passes a ValidateEmail action to the interactor and forwards every result of the returned flow
 * into the collector, suspending until that flow completes.
 */
package com.vallelix.feature.emailconfirmation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ValidateEmailFlatMapLambda(private val interactor: EmailConfirmationInteractor) {
    suspend operator fun invoke(collector: FlowCollector<EmailConfirmationResult>, action: EmailConfirmationAction.ValidateEmail) =
        collector.emitAll(interactor.validateEmail(action))
}
