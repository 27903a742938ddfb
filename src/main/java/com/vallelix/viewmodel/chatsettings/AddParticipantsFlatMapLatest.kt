package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Emits all results of loading participants for a LoadParticipants action
internal class AddParticipantsFlatMapLatest(
    private val interactor: ChatSettingsInteractor
) {
    suspend operator fun invoke(collector: FlowCollector<ChatSettingsResult>, action: ChatSettingsAction) {
        // Throws ClassCastException unless the action is LoadParticipants; emitAll suspends until
        // the loaded flow completes.
        collector.emitAll(interactor.loadParticipants(action as ChatSettingsAction.LoadParticipants))
    }
}
