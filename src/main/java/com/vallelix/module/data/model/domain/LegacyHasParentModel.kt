/*
 * Takes the parent eid from its own field, else from the embedded parent message.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

internal class LegacyHasParentModel(message: MessageResponse) : HasParentModel,
    MessageModel by LegacyMessageModel(message) {
    override val parentEid: String? = message.parentEid ?: message.embedded?.parent?.eid
}
