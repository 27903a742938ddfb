package com.vallelix.util.compositionlocal

import androidx.compose.runtime.staticCompositionLocalOf
import com.vallelix.module.data.model.domain.reaction.ReactionTypeProvider

/**
 * No default; previews get one through VallelixPreviewTheme, otherwise reading throws.
 */
val LocalReactionTypeProvider = staticCompositionLocalOf<ReactionTypeProvider> {
    throw IllegalStateException("No ReactionTypeProvider provided")
}
