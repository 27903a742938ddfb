package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.flow.FlowCollector

// Emits the upload failure, then signals that loading ended with an error.
internal suspend fun uploadAvatarErrorHandler(
    collector: FlowCollector<ChatSettingsResult>,
    e: Throwable,
) {
    // Error carries the throwable so it can be shown; LoadingError then ends the loading state.
    collector.emit(ChatSettingsResult.Error(e))
    collector.emit(ChatSettingsResult.LoadingError)
}
