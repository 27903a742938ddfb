/*
 * Passes to the wrapped collector only actions of type ChatThreadAction.CreateChannelWithUsers,
 * smart-cast to that subtype. Every other action is dropped without suspending.
 */
package com.vallelix.feature.stream.chat.ui.thread

import kotlinx.coroutines.flow.FlowCollector

class CreateChannelWithUsersActionFilterCollector(private val downstream: FlowCollector<ChatThreadAction.CreateChannelWithUsers>) : FlowCollector<ChatThreadAction> {
    override suspend fun emit(value: ChatThreadAction) {
        if (value is ChatThreadAction.CreateChannelWithUsers) {
            // Downstream emit is awaited here, so a slow downstream also holds up the upstream.
            downstream.emit(value)
        }
    }
}
