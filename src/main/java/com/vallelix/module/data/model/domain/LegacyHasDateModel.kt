package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse
import java.util.Date

/**
 * The creation date is the response's created date, else its createdAt moment.
 */
internal class LegacyHasDateModel(message: MessageResponse) : HasDateModel,
    MessageModel by LegacyMessageModel(message) {
    override val createdDate: Date = message.created ?: Date.from(message.createdAt.toInstant())
}
