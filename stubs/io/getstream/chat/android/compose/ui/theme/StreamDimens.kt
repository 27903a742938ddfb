// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The sizes of the chat components. */
@Immutable
data class StreamDimens(
    val channelAvatarSize: Dp = 40.dp,
    val userReactionItemAvatarSize: Dp = 64.dp,
    val messageItemMaxWidth: Dp = 250.dp,
) {
    companion object {
        fun defaultDimens(): StreamDimens = StreamDimens()
    }
}
