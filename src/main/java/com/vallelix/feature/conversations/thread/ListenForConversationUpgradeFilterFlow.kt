package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom Flow operator that filters Actions for type [ConversationThreadAction.ListenForConversationUpgrade]
 */
class ListenForConversationUpgradeFilterFlow<out T: ConversationThreadAction?>(
    private val upstream: Flow<T>
) : Flow<T> {
    /**
     * A fresh filter collector wraps each downstream collector, so each collect call triggers its
     * own upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(ListenForConversationUpgradeFilterCollector(collector))
    }
}
