package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.flow.FlowCollector

// Emits the caught error, then signals that loading failed
internal class LoadHeaderErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<ChatSettingsResult>, e: Throwable) {
        // Error comes before LoadingError, so the error is known when loading is marked failed.
        collector.emit(ChatSettingsResult.Error(e))
        collector.emit(ChatSettingsResult.LoadingError)
    }
}
