/*
 * Delegates a link click to the interactor and relays each resulting value to this collector until
 * completion.
 */
package com.vallelix.feature.stream.chat.ui.thread

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<ChatThreadResult>.messageLinkClickFlow(
    interactor: ChatThreadInteractor,
    click: ChatThreadAction.HandleMessageLinkClick
) {
    emitAll(interactor.handleMessageLinkClick(click))
}
