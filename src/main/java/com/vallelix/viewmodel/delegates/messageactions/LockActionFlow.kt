/*
 * Narrows an untyped upstream flow to Lock actions, filtering each value through
 * LockActionCollector.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction.Lock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LockActionFlow(private val upstream: Flow<Any>) : Flow<Lock> {
    override suspend fun collect(collector: FlowCollector<Lock>) {
        // A new wrapper is built for each collection, so every caller gets its own upstream
        // collection.
        upstream.collect(LockActionCollector(collector))
    }
}
