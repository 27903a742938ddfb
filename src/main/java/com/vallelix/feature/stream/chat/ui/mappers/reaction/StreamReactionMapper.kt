/*
 * Lowercases a reaction string, matches it against ReactionType stringValues, and returns the
 * first match or null.
 */
package com.vallelix.feature.stream.chat.ui.mappers.reaction

import com.vallelix.module.data.model.domain.ReactableModel

internal object StreamReactionMapper {

    fun String.toVallelixReaction() =
        ReactableModel.ReactionType.entries.firstOrNull { it.stringValue == this.lowercase() }
}
