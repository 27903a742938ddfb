package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom FlowCollector that filters Actions for type [ConversationThreadAction.LoadMessages]
 */
class LoadMessagesFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    /**
     * Non-matching values, including null, are dropped without emitting; matches pass on unchanged
     * in their original order.
     */
    override suspend fun emit(value: T) {
        if (value is ConversationThreadAction.LoadMessages) {
            downstream.emit(value)
        }
    }
}
