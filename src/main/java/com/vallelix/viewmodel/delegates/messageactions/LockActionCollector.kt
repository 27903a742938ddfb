/*
 * Adapts a Lock-only collector to accept any value, forwarding Lock actions and ignoring all
 * others.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction.Lock
import kotlinx.coroutines.flow.FlowCollector

class LockActionCollector(private val collector: FlowCollector<Lock>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Values that are not Lock are dropped without suspending.
        if (value is Lock) {
            collector.emit(value)
        }
    }
}
