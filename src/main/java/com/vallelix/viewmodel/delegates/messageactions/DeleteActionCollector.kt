/*
 * Adapts a Delete-only collector to accept any value, forwarding Delete actions and discarding the
 * rest.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction.Delete
import kotlinx.coroutines.flow.FlowCollector

class DeleteActionCollector(private val collector: FlowCollector<Delete>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any other value is skipped and the call returns at once.
        if (value is Delete) {
            collector.emit(value)
        }
    }
}
