// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.state.channels.list

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/** A row of the channel list: a channel or a message found by a search. */
sealed class ItemState {
    abstract val key: String

    data class ChannelItemState(
        val channel: Channel,
        val isMuted: Boolean = false,
        val typingUsers: List<User> = emptyList(),
        val draftMessage: Message? = null,
    ) : ItemState() {
        override val key: String get() = channel.cid
    }

    data class SearchResultItemState(
        val message: Message,
        val channel: Channel? = null,
    ) : ItemState() {
        override val key: String get() = message.id
    }
}
