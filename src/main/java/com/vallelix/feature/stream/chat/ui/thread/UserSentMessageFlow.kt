/*
 * Relays the interactor's results for a sent user message to this collector, suspending until that
 * flow completes.
 */
package com.vallelix.feature.stream.chat.ui.thread

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<ChatThreadResult>.userSentMessageFlow(
    interactor: ChatThreadInteractor,
    message: ChatThreadAction.UserSentMessage
) {
    emitAll(interactor.onUserSentMessage(message))
}
