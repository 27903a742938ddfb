/*
 * Copies the response's markdown body, turning null into an empty string so the field is non-null.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

internal class LegacyHasMarkDownBodyModel(message: MessageResponse) : HasMarkDownBodyModel,
    MessageModel by LegacyMessageModel(message) {
    override val markdownBody: String = message.markdownBody.orEmpty()
}
