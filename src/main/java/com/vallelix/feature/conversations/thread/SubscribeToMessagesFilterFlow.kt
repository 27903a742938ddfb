package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom Flow operator that filters Actions for type [ConversationThreadAction.SubscribeToMessages]
 */
class SubscribeToMessagesFilterFlow<out T: ConversationThreadAction?>(
    private val upstream: Flow<T>
) : Flow<T> {
    /**
     * Wraps the collector per collection; each collect call starts a separate collection of
     * upstream through the filter.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(SubscribeToMessagesFilterCollector(collector))
    }
}
