/*
 * Copies the response's title, giving an empty string when the title is missing.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

internal class LegacyHasTitleModel(message: MessageResponse) : HasTitleModel,
    MessageModel by LegacyMessageModel(message) {
    override val title: String = message.title.orEmpty()
}
