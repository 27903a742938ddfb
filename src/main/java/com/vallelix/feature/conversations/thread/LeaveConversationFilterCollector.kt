package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom FlowCollector that filters Actions for type [ConversationThreadAction.LeaveConversation]
 */
class LeaveConversationFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    /**
     * Anything not a LeaveConversation, including null, is silently dropped; matches keep their
     * order and are not copied.
     */
    override suspend fun emit(value: T) {
        if (value is ConversationThreadAction.LeaveConversation) {
            downstream.emit(value)
        }
    }
}
