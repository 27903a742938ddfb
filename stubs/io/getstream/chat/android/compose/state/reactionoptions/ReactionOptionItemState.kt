// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.state.reactionoptions

import androidx.compose.ui.graphics.painter.Painter

/** A reaction type offered in the reaction menu. */
data class ReactionOptionItemState(
    val painter: Painter,
    val type: String,
    val emojiCode: String? = null,
)
