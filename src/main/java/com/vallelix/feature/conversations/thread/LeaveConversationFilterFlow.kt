package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom Flow operator that filters Actions for type [ConversationThreadAction.LeaveConversation]
 */
class LeaveConversationFilterFlow<out T: ConversationThreadAction?>(
    private val upstream: Flow<T>
) : Flow<T> {
    /**
     * Wraps the collector per collection; upstream runs once per collect call, so multiple
     * collectors each re-collect it.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(LeaveConversationFilterCollector(collector))
    }
}
