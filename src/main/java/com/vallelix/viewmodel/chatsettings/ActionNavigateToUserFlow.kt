/*
 * Re-emits every result of the interactor's navigate-to-user flow into the caller's collector;
 * errors from that flow reach the caller.
 */
package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ActionNavigateToUserFlow(
    private val interactor: ChatSettingsInteractor,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ChatSettingsResult>,
        action: ChatSettingsAction.NavigateToUser,
    ) {
        collector.emitAll(interactor.navigateToUser(action))
    }
}
