/*
 * Reads the recipient count of the embedded parent; null when no parent is embedded in the
 * response.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

internal class LegacyHasParentNumRecipientsModel(message: MessageResponse) : HasParentNumRecipientsModel,
    MessageModel by LegacyMessageModel(message) {
    override val parentNumRecipients: Int? = message.embedded?.parent?.numRecipients
}
