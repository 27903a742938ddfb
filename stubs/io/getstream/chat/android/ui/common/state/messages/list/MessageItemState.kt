// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.ui.common.state.messages.list

import io.getstream.chat.android.models.ChannelUserRead
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/** One message of the list as shown: whether it is the user's own and who has read it. */
data class MessageItemState(
    val message: Message,
    val currentUser: User? = null,
    val isMine: Boolean = false,
    val isMessageRead: Boolean = false,
    val messageReadBy: List<ChannelUserRead> = emptyList(),
    val isInThread: Boolean = false,
)
