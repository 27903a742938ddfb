/*
 * Passes on to the wrapped collector only those values that are UpdateRecipient instances.
 */
package com.vallelix.feature.compose.message

import com.vallelix.feature.compose.message.ComposeAction.UpdateRecipient
import kotlinx.coroutines.flow.FlowCollector

class ActionProcessorFilter12Collector<T>(private val collector: FlowCollector<UpdateRecipient>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null and every other type fail this check and are silently dropped.
        if (value is UpdateRecipient) collector.emit(value)
    }
}
