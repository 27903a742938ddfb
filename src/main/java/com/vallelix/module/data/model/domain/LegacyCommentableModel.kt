/*
 * Presents a message response as a commentable message, delegating base message fields to a legacy
 * wrapper.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

class LegacyCommentableModel(
    message: MessageResponse
) : MessageModel by LegacyMessageModel(message), CommentableModel {
    override val numComments = message.numComments
    override val numReplies = message.numReplies
    /**
     * Missing embedded data or recent commenters give an empty list, never null.
     */
    override val recentCommenters = message.embedded?.recentCommenters.orEmpty().map(::toModel)
}
