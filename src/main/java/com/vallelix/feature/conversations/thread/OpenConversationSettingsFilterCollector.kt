/*
 * Forwards only OpenConversationSettings values downstream; any other value returns without
 * emitting, and a forwarded value suspends until downstream finishes.
 */
package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.FlowCollector

internal class OpenConversationSettingsFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ConversationThreadAction.OpenConversationSettings) {
            collector.emit(value)
        }
    }
}
