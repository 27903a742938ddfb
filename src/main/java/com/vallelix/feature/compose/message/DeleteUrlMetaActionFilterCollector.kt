/*
 * Forwards only DeleteUrlMeta values to the wrapped collector and discards everything else it
 * receives.
 */
package com.vallelix.feature.compose.message

import com.vallelix.feature.compose.message.ComposeAction.DeleteUrlMeta
import kotlinx.coroutines.flow.FlowCollector

class DeleteUrlMetaActionFilterCollector<T>(private val collector: FlowCollector<DeleteUrlMeta>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value fails the type check, so it is never forwarded.
        if (value is DeleteUrlMeta) collector.emit(value)
    }
}
