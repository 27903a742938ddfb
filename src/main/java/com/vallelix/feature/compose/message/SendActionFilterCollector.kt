/*
 * Hands only Send values to the wrapped collector, so the downstream sees nothing else.
 */
package com.vallelix.feature.compose.message

import com.vallelix.feature.compose.message.ComposeAction.Send
import kotlinx.coroutines.flow.FlowCollector

class SendActionFilterCollector<T>(private val collector: FlowCollector<Send>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null values and other actions are dropped without any error.
        if (value is Send) collector.emit(value)
    }
}
