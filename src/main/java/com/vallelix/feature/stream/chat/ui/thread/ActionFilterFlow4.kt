package com.vallelix.feature.stream.chat.ui.thread

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters upstream to UserSentMessage; each collect call subscribes to upstream anew.
 */
class ActionFilterFlow4(private val upstream: Flow<ChatThreadAction>) : Flow<ChatThreadAction.UserSentMessage> {
    override suspend fun collect(collector: FlowCollector<ChatThreadAction.UserSentMessage>) {
        upstream.collect(ActionFilterCollector4(collector))
    }
}
