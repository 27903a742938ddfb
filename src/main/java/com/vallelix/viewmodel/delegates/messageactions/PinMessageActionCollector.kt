/*
 * Lets a PinMessage-only collector take values of any type, passing PinMessage actions on and
 * dropping the rest.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction.PinMessage
import kotlinx.coroutines.flow.FlowCollector

class PinMessageActionCollector(
    private val collector: FlowCollector<PinMessage>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any value that is not PinMessage is ignored here.
        if (value is PinMessage) {
            collector.emit(value)
        }
    }
}
