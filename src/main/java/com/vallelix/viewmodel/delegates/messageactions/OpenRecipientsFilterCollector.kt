/*
 * Passes on only those message models that also implement HasRecipientsModel and silently drops
 * every other message, so downstream never sees recipient-less types.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.module.data.model.domain.HasRecipientsModel
import com.vallelix.module.data.model.domain.MessageModel
import kotlinx.coroutines.flow.FlowCollector

internal class OpenRecipientsFilterCollector(
    private val downstream: FlowCollector<HasRecipientsModel>,
) : FlowCollector<MessageModel> {
    override suspend fun emit(value: MessageModel) {
        if (value is HasRecipientsModel) {
            downstream.emit(value)
        }
    }
}
