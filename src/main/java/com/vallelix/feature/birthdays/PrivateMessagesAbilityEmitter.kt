/*
 * Handles a private-message check by forwarding the interactor's results into the caller's
 * collector. The action's contents are never read.
 */
package com.vallelix.feature.birthdays

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class PrivateMessagesAbilityEmitter(
    private val interactor: BirthdaysInteractor
) {

    suspend operator fun invoke(
        collector: FlowCollector<BirthdaysResult>,
        action: BirthdaysAction.CheckPrivateMessagesAbility
    ) {
        // Suspends until the interactor's flow completes.
        collector.emitAll(interactor.checkPrivateMessagesAbility())
    }
}
