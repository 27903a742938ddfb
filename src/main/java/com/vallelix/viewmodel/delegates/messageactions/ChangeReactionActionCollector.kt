/*
 * Lets a collector that only accepts ChangeReaction receive values of any type, passing
 * ChangeReaction actions through and dropping everything else.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction.ChangeReaction
import kotlinx.coroutines.flow.FlowCollector

class ChangeReactionActionCollector(
    private val collector: FlowCollector<ChangeReaction>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any other value returns at once without reaching the wrapped collector.
        if (value is ChangeReaction) {
            collector.emit(value)
        }
    }
}
