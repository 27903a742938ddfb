package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.flow.FlowCollector

// Emits the caught error as a result
internal class AddParticipantsErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<ChatSettingsResult>, e: Throwable) {
        // Turns the failure into an Error result instead of letting it end the flow.
        collector.emit(ChatSettingsResult.Error(e))
    }
}
