/*
 * Gives the wrapped collector just the UpdateRecipient values, suspending while that collector
 * handles each one.
 */
package com.vallelix.feature.compose.message

import com.vallelix.feature.compose.message.ComposeAction.UpdateRecipient
import kotlinx.coroutines.flow.FlowCollector

class ActionProcessorFilter13Collector<T>(private val collector: FlowCollector<UpdateRecipient>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null values and other actions fail the type check and are dropped.
        if (value is UpdateRecipient) collector.emit(value)
    }
}
