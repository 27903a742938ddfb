/*
 * Wraps each received string in a StartNewConversation result and passes it on to the downstream
 * collector.
 */
package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.FlowCollector

class StartNewConversationCollector(
    private val collector: FlowCollector<ConversationsListResult>,
): FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(ConversationsListResult.StartNewConversation(value))
    }
}
