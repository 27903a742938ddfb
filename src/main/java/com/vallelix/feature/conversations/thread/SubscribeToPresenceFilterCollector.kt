/*
 * Forwards only SubscribeToPresence values downstream; any other value returns without emitting,
 * and a forwarded value suspends until downstream finishes.
 */
package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeToPresenceFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ConversationThreadAction.SubscribeToPresence) {
            collector.emit(value)
        }
    }
}
