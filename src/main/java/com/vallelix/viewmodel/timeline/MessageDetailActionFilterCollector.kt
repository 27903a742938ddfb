/*
 * Forwards only the values that are MessageDetailAction to the wrapped collector.
 */
package com.vallelix.viewmodel.timeline

import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction

import kotlinx.coroutines.flow.FlowCollector

class MessageDetailActionFilterCollector(
    private val collector: FlowCollector<MessageDetailAction>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Anything else, null included, falls through the when with no branch and is silently
        // discarded.
        when (value) {
            is MessageDetailAction -> collector.emit(value)
        }
    }
}
