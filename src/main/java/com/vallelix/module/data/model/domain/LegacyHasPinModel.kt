package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse
import java.time.ZonedDateTime

internal class LegacyHasPinModel(message: MessageResponse) : HasPinModel,
    MessageModel by LegacyMessageModel(message) {
    override val pinner: UserModel? = message.embedded?.pinner?.toModel()
    /**
     * Any pinned block counts as pinned, with or without an end date.
     */
    override val pinned: Boolean = message.pinned != null
    override val pinnedUntil: ZonedDateTime? = message.pinned?.until
}
