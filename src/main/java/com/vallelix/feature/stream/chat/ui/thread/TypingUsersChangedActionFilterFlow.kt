/*
 * Filters an upstream ChatThreadAction flow down to TypingUsersChanged actions. Each collect call
 * collects upstream again, wrapping the given collector in the type filter.
 */
package com.vallelix.feature.stream.chat.ui.thread

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TypingUsersChangedActionFilterFlow(private val upstream: Flow<ChatThreadAction>) : Flow<ChatThreadAction.TypingUsersChanged> {
    override suspend fun collect(collector: FlowCollector<ChatThreadAction.TypingUsersChanged>) {
        upstream.collect(TypingUsersChangedActionFilterCollector(collector))
    }
}
