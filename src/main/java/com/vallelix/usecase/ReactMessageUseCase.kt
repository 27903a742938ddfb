package com.vallelix.usecase

import com.vallelix.api.webservice.VallelixServiceCo
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.storage.IDBHandler

class ReactMessageUseCase(
    private val vallelixServiceCo: VallelixServiceCo,
    private val dbHandler: IDBHandler
) {

    suspend fun execute(networkEid: String, messageEid: String, isReact: Boolean, reactionType: ReactableModel.ReactionType) {
        // The message is read before the request so the same object can be restored if the request
        // fails; a missing message skips all local changes. It is a copy, with its own metadata and
        // stats list: the cached instance sits in the lists already emitted, which would then equal
        // the changed ones and not be emitted again.
        val message = dbHandler.getMessage(messageEid)
            ?.let { it.copy(endUserMetadata = it.endUserMetadata?.copy(), reactionStats = it.reactionStats?.toMutableList()) }
        val previousReaction = message?.endUserMetadata?.reactionType

        try {
            updateMessage(message, isReact, reactionType)

            if (isReact) {
                vallelixServiceCo.reactMessage(networkEid, messageEid, MessageResponse.ReactionType.fromDomain(reactionType).value)
            } else {
                vallelixServiceCo.unReactMessage(networkEid, messageEid)
            }
        } catch (error: Throwable) {
            // Undoes the optimistic update by reacting again with the reaction held before, or with
            // the opposite change when there was none, then rethrows so the caller still sees the
            // failure.
            if (previousReaction != null) {
                updateMessage(message, true, MessageResponse.ReactionType.toDomain(previousReaction))
            } else {
                updateMessage(message, !isReact, reactionType)
            }
            throw error
        }
    }

    private fun updateMessage(message: MessageResponse?, isReact: Boolean, reactionType: ReactableModel.ReactionType) {
        if (message != null && message.endUserMetadata != null) {
            // The total moves only when a reaction is added or removed; changing the type of an
            // existing reaction only moves one count between the per-type stats below.
            if (!isReact) message.numReactions -= 1 else if (message.endUserMetadata?.reactionType == null) message.numReactions += 1

            if (isReact) {
                updateMessageReactions(
                    message,
                    isReact,
                    MessageResponse.ReactionType.fromDomain(reactionType),
                    message.reactionStats?.find { it.type == MessageResponse.ReactionType.fromDomain(reactionType) }
                )
            }
            // Unreact user previous reaction
            message.endUserMetadata?.let { userMetadata ->
                userMetadata.reactionType?.let { reaction ->
                    updateMessageReactions(
                        message,
                        false,
                        reaction,
                        message.reactionStats?.find { it.type == reaction }
                    )
                }
            }

            // Safe to assert here because the guard above already required non-null metadata.
            message.endUserMetadata!!.apply {
                hasReacted = isReact
                this.reactionType = if (isReact) MessageResponse.ReactionType.fromDomain(reactionType) else null
            }

            dbHandler.addMessage(message)
        }
    }

    private fun updateMessageReactions(
        message: MessageResponse,
        isReact: Boolean,
        reactionType: MessageResponse.ReactionType,
        existingReactions: MessageResponse.ReactionStat?
    ) {
        // Each stat is replaced rather than changed in place, so the list holds at most one entry
        // per type.
        if (existingReactions != null && isReact) {
            message.reactionStats?.remove(existingReactions)
            message.reactionStats?.add(MessageResponse.ReactionStat(existingReactions.total + 1, reactionType))
        } else if (existingReactions != null && !isReact) {
            message.reactionStats?.remove(existingReactions)
            // A stat whose count would drop to zero is removed instead of kept with total 0; for
            // example, total 1 removes the entry.
            if (existingReactions.total - 1 > 0) {
                message.reactionStats?.add(MessageResponse.ReactionStat(existingReactions.total - 1, reactionType))
            }
        } else if (existingReactions == null && isReact) {
            message.reactionStats?.add(MessageResponse.ReactionStat(1, reactionType))
        }
    }
}
