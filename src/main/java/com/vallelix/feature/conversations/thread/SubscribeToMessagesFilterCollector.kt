package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom FlowCollector that filters Actions for type [ConversationThreadAction.SubscribeToMessages]
 */
class SubscribeToMessagesFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    /**
     * Only SubscribeToMessages values are forwarded; null and other actions are skipped, and
     * downstream suspension also suspends upstream.
     */
    override suspend fun emit(value: T) {
        if (value is ConversationThreadAction.SubscribeToMessages) {
            downstream.emit(value)
        }
    }
}
