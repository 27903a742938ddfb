/*
 * Adapts a MessageResponse into a HasRepliesModel, converting each embedded reply through
 * CommentModel.fromLegacyMessage; absent replies give an empty list.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

internal class LegacyHasRepliesModel(message: MessageResponse) : HasRepliesModel,
    MessageModel by LegacyMessageModel(message) {
    override val replies: List<CommentModel> =
        message.embedded?.replies?.map { CommentModel.fromLegacyMessage(it) } ?: emptyList()
}
