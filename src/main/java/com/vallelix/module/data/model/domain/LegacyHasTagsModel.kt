package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.TagResponse

internal class LegacyHasTagsModel(message: MessageResponse) : HasTagsModel,
    MessageModel by LegacyMessageModel(message) {
    override val tags: List<TagModel> = message.embedded?.tags?.map { TagResponse.toDomain(it) } ?: emptyList()
}
