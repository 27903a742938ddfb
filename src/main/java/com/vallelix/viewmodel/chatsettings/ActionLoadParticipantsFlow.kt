/*
 * Passes a LoadParticipants action to the interactor and re-emits each result it produces to the
 * collector, returning once that flow ends.
 */
package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ActionLoadParticipantsFlow(
    private val interactor: ChatSettingsInteractor,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ChatSettingsResult>,
        action: ChatSettingsAction.LoadParticipants,
    ) {
        collector.emitAll(interactor.loadParticipants(action))
    }
}
