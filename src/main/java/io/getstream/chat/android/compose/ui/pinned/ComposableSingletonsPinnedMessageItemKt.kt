/*
 * Keeps one composable lambda, created once in an object, for the trailing slot of a pinned
 * message row.
 */
package io.getstream.chat.android.compose.ui.pinned

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Message

object `ComposableSingletons$PinnedMessageItemKt` {

    /**
     * The receiving RowScope is passed on as this, so the factory's content is laid out inside the
     * caller's row.
     */
    internal val `lambda-1`: @Composable RowScope.(Message) -> Unit = @Composable { it: Message ->
        ChatTheme.componentFactory.PinnedMessageListItemTrailingContent(this, it)
    }
}
