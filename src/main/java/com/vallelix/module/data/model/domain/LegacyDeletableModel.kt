/*
 * Presents a message response as a deletable message, exposing who deleted it and delegating other
 * message fields.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

class LegacyDeletableModel(
    message: MessageResponse
) : MessageModel by LegacyMessageModel(message), DeletableModel {
    override val deletedBy = message.deletedBy
}
