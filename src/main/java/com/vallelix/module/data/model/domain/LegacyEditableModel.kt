/*
 * Presents a message response as an editable message, exposing its last-edit date and delegating
 * other message fields.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

class LegacyEditableModel(
    message: MessageResponse
) : MessageModel by LegacyMessageModel(message), EditableModel {
    override val editedDate = message.lastEdited
}
