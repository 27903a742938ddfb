package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom Flow operator that filters Actions for type [ConversationThreadAction.LoadMessages]
 */
class LoadMessagesFilterFlow<out T: ConversationThreadAction?>(
    private val upstream: Flow<T>
) : Flow<T> {
    /**
     * Each collect call wraps the given collector in a fresh filter, so every collection
     * re-collects upstream and filters independently.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(LoadMessagesFilterCollector(collector))
    }
}
