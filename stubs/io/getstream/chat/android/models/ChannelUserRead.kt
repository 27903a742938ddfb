// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.models

import java.util.Date

/** How far a user has read a channel. */
data class ChannelUserRead(
    val user: User,
    val lastReceivedEventDate: Date = Date(),
    val unreadMessages: Int = 0,
    val lastRead: Date = Date(),
    val lastReadMessageId: String? = null,
)
