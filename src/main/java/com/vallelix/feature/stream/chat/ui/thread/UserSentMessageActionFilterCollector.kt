/*
 * Forwards only ChatThreadAction.UserSentMessage actions to downstream, already typed as that
 * subtype. Any other action is dropped without reaching it.
 */
package com.vallelix.feature.stream.chat.ui.thread

import kotlinx.coroutines.flow.FlowCollector

class UserSentMessageActionFilterCollector(private val downstream: FlowCollector<ChatThreadAction.UserSentMessage>) : FlowCollector<ChatThreadAction> {
    override suspend fun emit(value: ChatThreadAction) {
        if (value is ChatThreadAction.UserSentMessage) {
            downstream.emit(value)
        }
    }
}
