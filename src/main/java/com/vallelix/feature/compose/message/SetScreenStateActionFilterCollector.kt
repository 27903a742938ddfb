/*
 * Lets only SetScreenState values through to the wrapped collector, waiting while it processes
 * each one.
 */
package com.vallelix.feature.compose.message

import com.vallelix.feature.compose.message.ComposeAction.SetScreenState
import kotlinx.coroutines.flow.FlowCollector

class SetScreenStateActionFilterCollector<T>(private val collector: FlowCollector<SetScreenState>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null values and every other type are silently skipped here.
        if (value is SetScreenState) collector.emit(value)
    }
}
