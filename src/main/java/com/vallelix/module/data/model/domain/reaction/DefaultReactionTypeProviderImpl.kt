/*
 * Supplies every ReactionType entry in declaration order except DISLIKE, so this list follows any
 * change to the enum.
 */
package com.vallelix.module.data.model.domain.reaction

import com.vallelix.module.data.model.domain.ReactableModel

class DefaultReactionTypeProviderImpl : ReactionTypeProvider {
    override val reactionTypes: List<ReactableModel.ReactionType> =
        ReactableModel.ReactionType.entries.minus(ReactableModel.ReactionType.DISLIKE)
}
