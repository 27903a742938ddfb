/*
 * Exposes only UserSentMessage actions from an upstream ChatThreadAction flow. Every collect call
 * starts its own upstream collection, filtered by the matching collector.
 */
package com.vallelix.feature.stream.chat.ui.thread

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserSentMessageActionFilterFlow(private val upstream: Flow<ChatThreadAction>) : Flow<ChatThreadAction.UserSentMessage> {
    override suspend fun collect(collector: FlowCollector<ChatThreadAction.UserSentMessage>) {
        upstream.collect(UserSentMessageActionFilterCollector(collector))
    }
}
