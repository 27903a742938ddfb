package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.flow.FlowCollector

// Signals that loading of the header has started
internal class LoadHeaderStarted {
    suspend operator fun invoke(collector: FlowCollector<ChatSettingsResult>) {
        // Emitted before any header data, so the loading state appears first.
        collector.emit(ChatSettingsResult.LoadingStarted)
    }
}
