/*
 * Narrows a stream of conversation thread actions to SubscribeToPresence ones by giving every
 * collection of the wrapped flow a filtering collector.
 */
package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeToPresenceFilter(
    private val flow: Flow<ConversationThreadAction>,
) : Flow<ConversationThreadAction> {
    override suspend fun collect(collector: FlowCollector<ConversationThreadAction>) {
        flow.collect(SubscribeToPresenceFilterCollector(collector))
    }
}
