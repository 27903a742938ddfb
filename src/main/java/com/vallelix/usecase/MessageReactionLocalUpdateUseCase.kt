/*
 * Keeps a stored message's reaction counts and the user's own reaction state in step with a
 * reaction event. The message is read and its per-type stats and total are changed by one. The
 * signed-in user's metadata is updated when they are the liker, and the message is written back.
 */
package com.vallelix.usecase

import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.MessageResponse.ReactionStat
import com.vallelix.module.data.model.api.response.MessageResponse.ReactionType
import com.vallelix.storage.IDBHandler
import com.vallelix.util.Logger

/**
 * Applies a reaction event from the emitter to the stored message, so the counts change without
 * a refetch. Empty strings stand for missing fields.
 */
class MessageReactionLocalUpdateUseCase(
    private val dbHandler: IDBHandler,
    private val logger: Logger,
) {
    /**
     * Any event other than EVENT_LIKE is handled as the removal of a reaction of reactionType.
     */
    fun execute(parentEid: String, event: String, liker: String, reactionType: String, previousReactionType: String) {
        val message = dbHandler.getMessage(parentEid) ?: return
        val type = reactionType.toReactionType()
        val previousType = previousReactionType.toReactionType()
        val isReaction = event == ListenForTimelineUpdatesUseCase.EVENT_LIKE
        // An unknown new type changes nothing; an unknown previous type is treated as no previous
        // reaction.
        if (type == null) {
            logger.warn("Unknown reaction type '$reactionType' for $parentEid")
            return
        }

        val stats = message.reactionStats ?: mutableListOf()
        // Example: stats A 3 and B 1, with a change from A to B, give A 2 and B 2 and leave
        // numReactions unchanged; a first reaction B gives B 2 and raises numReactions by one.
        if (isReaction) {
            // A changed reaction moves one count from the previous type to the new one.
            if (previousType != null) {
                stats.change(previousType, -1)
            } else {
                message.numReactions += 1
            }
            stats.change(type, 1)
        } else {
            stats.change(type, -1)
            // Clamped, so a removal when the count is already zero leaves zero.
            message.numReactions = (message.numReactions - 1).coerceAtLeast(0)
        }
        // Needed when the list was created above for a message without stats.
        message.reactionStats = stats

        // Only the signed-in user's own reactions set hasReacted and reactionType.
        if (liker == dbHandler.activeProfileUser?.eid) {
            val metadata = message.endUserMetadata ?: MessageResponse.EndUserMetadata()
            metadata.hasReacted = isReaction
            metadata.reactionType = if (isReaction) type else null
            message.endUserMetadata = metadata
        }
        dbHandler.addMessage(message)
    }

    /**
     * Updates one type's total. The entry is removed and re-added at the end while its total stays
     * above zero, so changed types move to the end and types that reach zero disappear.
     * Decrementing a type that is missing adds nothing.
     */
    private fun MutableList<ReactionStat>.change(type: ReactionType, delta: Int) {
        val index = indexOfFirst { it.type == type }
        val total = ((if (index >= 0) this[index].total else 0) + delta).coerceAtLeast(0)
        if (index >= 0) removeAt(index)
        if (total > 0) add(ReactionStat(total, type))
    }

    /**
     * Null when no entry's value equals the string.
     */
    private fun String.toReactionType(): ReactionType? =
        ReactionType.entries.firstOrNull { it.value == this }
}
