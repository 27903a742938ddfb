/*
 * Adapts a MessageResponse into a HasModifierModel, delegating shared message fields to
 * LegacyMessageModel and mapping the modification time and the optional embedded modifier.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse
import java.time.ZonedDateTime

internal class LegacyHasModifierModel(message: MessageResponse) : HasModifierModel,
    MessageModel by LegacyMessageModel(message) {
    override val modifiedAt: ZonedDateTime = message.modifiedAt
    override val modifier: UserModel? = message.embedded?.modifier?.toModel()
}
