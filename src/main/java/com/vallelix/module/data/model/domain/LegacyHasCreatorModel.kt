/*
 * Adapts a MessageResponse into a HasCreatorModel, delegating shared message fields to
 * LegacyMessageModel and mapping the creation time and the optional embedded creator.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse
import java.time.ZonedDateTime

internal class LegacyHasCreatorModel(message: MessageResponse) : HasCreatorModel,
    MessageModel by LegacyMessageModel(message) {
    override val createdAt: ZonedDateTime = message.createdAt
    override val creator: UserModel? = message.embedded?.creator?.toModel()
}
