package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

/**
 * The header URL is the message's header background, else the embedded header image's file.
 */
internal class LegacyHasHeaderImageModel(message: MessageResponse) : HasHeaderImageModel,
    MessageModel by LegacyMessageModel(message) {
    override val headerImage: String? =
        message.headerBackgroundUrl ?: message.embedded?.headerImage?.file?.fileUrl
    override val headerEid: String? = message.embedded?.headerImage?.eid
}
