/*
 * Forwards to the downstream collector only values that are ListenForConversationUpgrade actions;
 * every other value, null included, is dropped.
 */
package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom FlowCollector that filters Actions for type [ConversationThreadAction.ListenForConversationUpgrade]
 */
class ListenForConversationUpgradeFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Non-matching values return at once without reaching downstream.
        if (value is ConversationThreadAction.ListenForConversationUpgrade) {
            downstream.emit(value)
        }
    }
}
