/*
 * Builds the reaction view of a legacy message, while LegacyMessageModel supplies the general
 * MessageModel members. Values are read once from the end user's metadata and the reaction stats.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

class LegacyReactableModel(message: MessageResponse) : ReactableModel,
    MessageModel by LegacyMessageModel(message) {

    /**
     * Missing metadata or a null flag both count as not reacted.
     */
    override val isReacted = message.endUserMetadata?.hasReacted == true

    /**
     * A reacted message with no stored reaction type is reported as LIKE, and an unreacted one
     * always has a null type.
     */
    override val reactionType = if (isReacted) {
        (message.endUserMetadata?.reactionType?.let { MessageResponse.ReactionType.toDomain(it) })
            ?: ReactableModel.ReactionType.LIKE
    } else {
        null
    }

    // Sum of the per-type totals when stats are present, otherwise the plain counter
    override val numReactions = message.reactionStats?.fold(0) { total, next -> total + next.total }
        ?: message.numReactions

    /**
     * Without stats this is an empty list, even when numReactions falls back to a non-zero
     * counter.
     */
    override val reactionStats = message.reactionStats?.map { stat ->
        ReactableModel.ReactionStat(stat.total, MessageResponse.ReactionType.toDomain(stat.type))
    } ?: emptyList()
}
