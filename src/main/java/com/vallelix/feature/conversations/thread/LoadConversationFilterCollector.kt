package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom FlowCollector that filters Actions for type [ConversationThreadAction.LoadConversation]
 */
class LoadConversationFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    /**
     * Null and all other action types are dropped; LoadConversation values pass through unchanged
     * and in their original order.
     */
    override suspend fun emit(value: T) {
        if (value is ConversationThreadAction.LoadConversation) {
            downstream.emit(value)
        }
    }
}
