/*
 * Uses the LoadParticipants action but forwards the interactor's participant subscription, so
 * invoke returns only once that subscription flow ends.
 */
package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ActionSubscribeParticipantsFlow(
    private val interactor: ChatSettingsInteractor,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ChatSettingsResult>,
        action: ChatSettingsAction.LoadParticipants,
    ) {
        collector.emitAll(interactor.subscribeForParticipants(action))
    }
}
