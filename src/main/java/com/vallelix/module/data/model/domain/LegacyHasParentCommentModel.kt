/*
 * Takes the parent comment eid from its own field, falling back to the eid of the parentComment
 * object.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

internal class LegacyHasParentCommentModel(message: MessageResponse) : HasParentCommentModel,
    MessageModel by LegacyMessageModel(message) {
    override val parentCommentEid: String? = message.parentCommentEid ?: message.parentComment?.eid
}
