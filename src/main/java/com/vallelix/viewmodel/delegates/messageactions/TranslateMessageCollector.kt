/*
 * Forwards only MessageDetailAction.TranslateMessage values to the wrapped collector and drops
 * every other emitted value without any signal.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.FlowCollector

internal class TranslateMessageCollector(private val collector: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if(value is MessageDetailAction.TranslateMessage) {
            collector.emit(value)
        }
    }
}
