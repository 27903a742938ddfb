/*
 * Relays each result the interactor gives for a LoadAllParticipantsEids action to the collector,
 * in order, suspending until that flow completes.
 */
package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ActionLoadAddParticipantsEidsFlow(
    private val interactor: ChatSettingsInteractor,
) {

    suspend operator fun invoke(
        collector: FlowCollector<ChatSettingsResult>,
        action: ChatSettingsAction.LoadAllParticipantsEids,
    ) {
        collector.emitAll(interactor.loadAddParticipantsEids(action))
    }
}
