package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

/**
 * The identity of a legacy message: its eid, its type from messageType, and the user's
 * permissions as the raw comma-separated string (empty without end-user metadata).
 */
class LegacyMessageModel(message: MessageResponse) : MessageModel {
    override val eid: String = message.eid
    override val type: MessageModel.Type = MessageModel.Type.fromLegacy(message.messageType)
    override val permissions: String = message.endUserMetadata?.permissions.orEmpty()
}
