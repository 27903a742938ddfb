/*
 * Supplies a fixed two-item reaction list, LIKE then DISLIKE, through the ReactionTypeProvider
 * contract.
 */
package com.vallelix.module.data.model.domain.reaction

import com.vallelix.module.data.model.domain.ReactableModel

class ChatBotReactionTypeProviderImpl : ReactionTypeProvider {
    override val reactionTypes: List<ReactableModel.ReactionType> =
        listOf(ReactableModel.ReactionType.LIKE, ReactableModel.ReactionType.DISLIKE)
}
