/*
 * Copies the response's HTML body as is, keeping null when the response sends none.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

internal class LegacyHasHtmlBodyModel(message: MessageResponse) : HasHtmlBodyModel,
    MessageModel by LegacyMessageModel(message) {
    override val htmlBody: String? = message.htmlBody
}
