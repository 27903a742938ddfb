/*
 * Delegates LoadNetworkProfile to the interactor and re-emits its whole result flow into the
 * collector. handle suspends until that flow completes.
 */
package com.vallelix.feature.emailconfirmation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class LoadNetworkProfileActionHandler(
    private val interactor: EmailConfirmationInteractor
) {
    suspend fun handle(
        collector: FlowCollector<EmailConfirmationResult>,
        action: EmailConfirmationAction.LoadNetworkProfile
    ) = collector.emitAll(interactor.loadNetworkProfile(action))
}
