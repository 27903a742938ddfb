/*
 * Relays the results of the interactor's chat creation to this collector in order, suspending
 * until that flow completes.
 */
package com.vallelix.feature.stream.chat.ui.thread

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<ChatThreadResult>.createChannelFlow(
    interactor: ChatThreadInteractor,
    action: ChatThreadAction.CreateChannelWithUsers
) {
    emitAll(interactor.createChat(action))
}
