package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

/**
 * The announcement type is the message's subtype; a missing or unknown subtype gives null.
 */
internal class LegacyHasAnnouncementTypeModel(message: MessageResponse) : HasAnnouncementTypeModel,
    MessageModel by LegacyMessageModel(message) {
    override val announcementType: HasAnnouncementTypeModel.Type? =
        message.subtype?.let { HasAnnouncementTypeModel.Type.fromLegacy(it) }
}
