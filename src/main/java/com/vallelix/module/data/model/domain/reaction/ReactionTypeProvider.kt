/*
 * Declares the read-only reaction list that each provider implementation exposes to its callers.
 */
package com.vallelix.module.data.model.domain.reaction

import com.vallelix.module.data.model.domain.ReactableModel

interface ReactionTypeProvider {
    val reactionTypes: List<ReactableModel.ReactionType>
}
