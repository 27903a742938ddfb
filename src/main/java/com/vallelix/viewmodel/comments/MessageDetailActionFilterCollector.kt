/*
 * Forwards each upstream value that is a MessageDetailAction to the wrapped downstream collector.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction
import kotlinx.coroutines.flow.FlowCollector

class MessageDetailActionFilterCollector<T>(private val downstream: FlowCollector<MessageDetailAction>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The smart cast from the is-check lets the value be emitted as MessageDetailAction; other
        // values are skipped.
        if (value is MessageDetailAction) downstream.emit(value)
    }
}
