/*
 * Relays the interactor's results for a typing-users change to this collector, suspending until
 * that flow completes.
 */
package com.vallelix.feature.stream.chat.ui.thread

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<ChatThreadResult>.typingUsersChangedFlow(
    interactor: ChatThreadInteractor,
    changed: ChatThreadAction.TypingUsersChanged
) {
    emitAll(interactor.onTypingUsersChanged(changed))
}
