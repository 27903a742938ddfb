/*
 * Lets through only ChatThreadAction.SubscribeToComposerVisibilityState actions, narrowed to that
 * type. Any other action returns at once without reaching the downstream collector.
 */
package com.vallelix.feature.stream.chat.ui.thread

import kotlinx.coroutines.flow.FlowCollector

class SubscribeToComposerVisibilityStateActionFilterCollector(private val downstream: FlowCollector<ChatThreadAction.SubscribeToComposerVisibilityState>) : FlowCollector<ChatThreadAction> {
    override suspend fun emit(value: ChatThreadAction) {
        if (value is ChatThreadAction.SubscribeToComposerVisibilityState) {
            downstream.emit(value)
        }
    }
}
