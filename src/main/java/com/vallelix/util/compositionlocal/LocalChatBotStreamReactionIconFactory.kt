/*
 * Composition local for a Stream ReactionIconFactory with no default, so reading it without a
 * provider throws IllegalStateException.
 */
package com.vallelix.util.compositionlocal

import androidx.compose.runtime.staticCompositionLocalOf
import io.getstream.chat.android.compose.ui.util.ReactionIconFactory as StreamReactionIconFactory

val LocalChatBotStreamReactionIconFactory = staticCompositionLocalOf<StreamReactionIconFactory> {
    throw IllegalStateException("No StreamReactionIconFactory provided")
}
