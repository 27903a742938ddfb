/*
 * Narrows an upstream flow to MessageDetailAction values, and the flow stays cold: nothing runs
 * until collect, which hands upstream a new filtering collector.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageDetailActionFilter<T>(private val upstream: Flow<T>) : Flow<MessageDetailAction> {
    override suspend fun collect(collector: FlowCollector<MessageDetailAction>) {
        upstream.collect(MessageDetailActionFilterCollector<T>(collector))
    }
}
