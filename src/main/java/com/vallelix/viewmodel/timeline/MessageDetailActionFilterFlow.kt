/*
 * Turns a TimelineAction flow into a MessageDetailAction flow by filtering every upstream value
 * through MessageDetailActionFilterCollector.
 */
package com.vallelix.viewmodel.timeline

import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageDetailActionFilterFlow(
    private val flow: Flow<TimelineAction>
) : Flow<MessageDetailAction> {
    override suspend fun collect(collector: FlowCollector<MessageDetailAction>) {
        // Each collect call collects the upstream flow anew.
        flow.collect(MessageDetailActionFilterCollector(collector))
    }
}
