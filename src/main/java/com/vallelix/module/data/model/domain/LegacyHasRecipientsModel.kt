/*
 * Adapts a MessageResponse into a HasRecipientsModel, with shared message fields delegated to
 * LegacyMessageModel.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

internal class LegacyHasRecipientsModel(message: MessageResponse) : HasRecipientsModel,
    MessageModel by LegacyMessageModel(message) {
    override val numRecipients = message.numRecipients
    /**
     * A single embedded recipient takes precedence over the recipients list; with neither present,
     * the list is empty.
     */
    override val recipients: List<RecipientModel> =
        message.embedded?.recipient?.toModel()?.let { listOf(it) }
            ?: message.embedded?.recipients?.map { it.toModel() } ?: emptyList()
}
