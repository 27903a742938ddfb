/*
 * Relays each result of the interactor's add-participants flow, in order, to the collector; invoke
 * suspends until that flow completes.
 */
package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ActionAddParticipantsFlow(
    private val interactor: ChatSettingsInteractor,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ChatSettingsResult>,
        action: ChatSettingsAction.AddParticipants,
    ) {
        collector.emitAll(interactor.addParticipants(action))
    }
}
