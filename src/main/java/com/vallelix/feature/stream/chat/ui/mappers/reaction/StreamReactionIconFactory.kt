/*
 * Supplies Stream's Compose chat UI with reaction icons from the app's own reaction set.
 * ReactionTypeProvider decides which type strings are supported and listed, and
 * StreamReactionMapper turns each string into a ReactionType whose drawable ReactionHelpers
 * resolves.
 */
package com.vallelix.feature.stream.chat.ui.mappers.reaction

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.vallelix.composable.button.reaction.ReactionHelpers
import com.vallelix.feature.stream.chat.ui.mappers.reaction.StreamReactionMapper.toVallelixReaction
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.module.data.model.domain.reaction.ReactionTypeProvider

import io.getstream.chat.android.compose.ui.util.ReactionIcon
import io.getstream.chat.android.compose.ui.util.ReactionIconFactory

class StreamReactionIconFactory(
    private val reactionTypeProvider: ReactionTypeProvider,
) : ReactionIconFactory {

    /**
     * Computed on first access and then cached for the lifetime of this factory.
     */
    private val supportedReactionStrings: Set<String> by lazy {
        reactionTypeProvider.reactionTypes.map { it.stringValue }.toSet()
    }

    override fun isReactionSupported(type: String): Boolean {
        // The incoming type is lowercased before the lookup, while the stored strings are compared
        // as they stand.
        return supportedReactionStrings.contains(type.lowercase())
    }

    @Composable
    override fun createReactionIcon(type: String): ReactionIcon {
        // Unknown reaction types fall back to the LIKE icon; the same painter is used for both states
        val painter = painterResource(
            id = ReactionHelpers.getDrawableIdForReactionType(type.toVallelixReaction() ?: ReactableModel.ReactionType.LIKE, false),
        )
        return ReactionIcon(painter, painter)
    }

    @Composable
    override fun createReactionIcons(): Map<String, ReactionIcon> {
        // Keys follow the provider's order, and a repeated string collapses into a single entry.
        return reactionTypeProvider.reactionTypes.map { it.stringValue }.associateWith { createReactionIcon(it) }
    }
}
