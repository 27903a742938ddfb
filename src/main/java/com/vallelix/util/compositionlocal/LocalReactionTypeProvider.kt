package com.vallelix.util.compositionlocal

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * No default; previews get one through VallelixPreviewTheme, otherwise reading throws.
 */
val LocalReactionTypeProvider = staticCompositionLocalOf<ReactionTypeProvider> {
    throw IllegalStateException("No ReactionTypeProvider provided")
}
