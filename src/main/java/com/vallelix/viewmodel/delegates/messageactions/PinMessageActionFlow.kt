/*
 * Yields only the PinMessage actions of an untyped upstream flow by collecting it through
 * PinMessageActionCollector.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction.PinMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PinMessageActionFlow(private val upstream: Flow<Any>) : Flow<PinMessage> {
    override suspend fun collect(collector: FlowCollector<PinMessage>) {
        // Each collect call wraps the caller's collector afresh and starts its own upstream
        // collection.
        upstream.collect(PinMessageActionCollector(collector))
    }
}
