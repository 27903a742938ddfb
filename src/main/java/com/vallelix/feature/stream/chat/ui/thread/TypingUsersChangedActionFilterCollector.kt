/*
 * Emits downstream only actions of type ChatThreadAction.TypingUsersChanged, cast to that subtype.
 * Non-matching actions are discarded without suspending.
 */
package com.vallelix.feature.stream.chat.ui.thread

import kotlinx.coroutines.flow.FlowCollector

class TypingUsersChangedActionFilterCollector(private val downstream: FlowCollector<ChatThreadAction.TypingUsersChanged>) : FlowCollector<ChatThreadAction> {
    override suspend fun emit(value: ChatThreadAction) {
        if (value is ChatThreadAction.TypingUsersChanged) {
            downstream.emit(value)
        }
    }
}
