package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom Flow operator that filters Actions for type [ConversationThreadAction.LoadConversation]
 */
class LoadConversationFilterFlow<out T: ConversationThreadAction?>(
    private val upstream: Flow<T>
) : Flow<T> {
    /**
     * Each collect call builds a new filter around the collector, so upstream is collected again
     * per collector.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(LoadConversationFilterCollector(collector))
    }
}
