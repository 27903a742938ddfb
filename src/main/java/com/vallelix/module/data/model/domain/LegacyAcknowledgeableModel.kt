/*
 * Reads acknowledgement data from a response. The user's own acknowledgement is false whenever
 * end-user metadata or its flag is missing, and identity comes from LegacyMessageModel.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

internal class LegacyAcknowledgeableModel(message: MessageResponse) : AcknowledgeableModel,
    MessageModel by LegacyMessageModel(message) {
    override val isAcknowledgeable: Boolean = message.isAcknowledgeable
    override val isAcknowledgedByUser: Boolean = message.endUserMetadata?.isAcknowledged == true
    override val numAcknowledged: Int = message.numAcknowledged
}
