/*
 * Forwards only MessageDetailAction.OpenRecipients values to the wrapped collector and drops every
 * other emitted value unseen.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.FlowCollector

internal class OpenRecipientsCollector(private val collector: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if(value is MessageDetailAction.OpenRecipients) {
            collector.emit(value)
        }
    }
}
