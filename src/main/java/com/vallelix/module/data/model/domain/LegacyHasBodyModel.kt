/*
 * Gives the message body, or "" if absent, and keeps only mentions of type "user", each mapped to
 * a USER mention. Missing mentions give an empty list.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.MessageResponse.Mention.Companion.toDomain

internal class LegacyHasBodyModel(
    message: MessageResponse
) : HasBodyModel, MessageModel by LegacyMessageModel(message) {

    override val body: String = message.body.orEmpty()
    override val mentions: List<MentionModel> = message.mentions?.filter { "user" == it.type }
        ?.map { it.toDomain(MentionModel.Type.USER) }.orEmpty()
}
