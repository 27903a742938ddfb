/*
 * Forwards only ChatThreadAction.HandleMessageLinkClick actions to the downstream collector,
 * already typed as that subtype. Other actions are ignored and never reach downstream.
 */
package com.vallelix.feature.stream.chat.ui.thread

import kotlinx.coroutines.flow.FlowCollector

class HandleMessageLinkClickActionFilterCollector(private val downstream: FlowCollector<ChatThreadAction.HandleMessageLinkClick>) : FlowCollector<ChatThreadAction> {
    override suspend fun emit(value: ChatThreadAction) {
        if (value is ChatThreadAction.HandleMessageLinkClick) {
            downstream.emit(value)
        }
    }
}
