/*
 * Turns a flow of strings into StartNewConversation results by collecting upstream through
 * StartNewConversationCollector, one result per string.
 */
package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StartNewConversationFlow(
    private val upstream: Flow<String>
): Flow<ConversationsListResult> {
    override suspend fun collect(collector: FlowCollector<ConversationsListResult>) {
        upstream.collect(StartNewConversationCollector(collector))
    }
}
