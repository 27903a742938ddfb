package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each conversation eid returned by the server to a ReceivedRealConversationEid result.
internal class ConversationEidMapFlow(
    private val source: Flow<String>
) : Flow<ComposeResult> {
    /**
     * One result per source value, in source order; collection ends when source completes or
     * fails.
     */
    override suspend fun collect(collector: FlowCollector<ComposeResult>) {
        source.collect(ConversationEidMapCollector<String>(collector))
    }
}
