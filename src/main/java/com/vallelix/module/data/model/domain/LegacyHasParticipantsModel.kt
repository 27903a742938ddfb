/*
 * Adapts a MessageResponse into a HasParticipantsModel, delegating shared fields to
 * LegacyMessageModel; missing embedded participants give an empty list.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

internal class LegacyHasParticipantsModel(message: MessageResponse) : HasParticipantsModel,
    MessageModel by LegacyMessageModel(message) {
    override val participants: List<UserModel> =
        message.embedded?.participants?.map { it.toModel() } ?: emptyList()
}
