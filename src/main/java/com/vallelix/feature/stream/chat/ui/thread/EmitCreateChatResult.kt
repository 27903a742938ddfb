/*
 * Logs an error result's throwable through the interactor's stream error logger, then emits the
 * result whatever its type.
 */
package com.vallelix.feature.stream.chat.ui.thread

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ChatThreadResult>.emitCreateChatResult(
    interactor: ChatThreadInteractor,
    result: ChatThreadResult
) {
    if (result is ChatThreadResult.Error) {
        interactor.streamErrorLogger.log(result.throwable)
    }
    emit(result)
}
