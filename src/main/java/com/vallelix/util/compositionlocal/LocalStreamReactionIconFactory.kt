package com.vallelix.util.compositionlocal

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * No default; reading it without a provider throws IllegalStateException.
 */
val LocalStreamReactionIconFactory = staticCompositionLocalOf<StreamReactionIconFactory> {
    throw IllegalStateException("No StreamReactionIconFactory provided")
}
