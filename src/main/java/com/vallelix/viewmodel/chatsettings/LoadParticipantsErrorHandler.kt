/*
 * Wraps any error from loading participants in an Error result and emits it to the result
 * collector.
 */
package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.flow.FlowCollector

private class LoadParticipantsErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<ChatSettingsResult>, error: Throwable) = collector.emit(
        ChatSettingsResult.Error(error)
    )
}
