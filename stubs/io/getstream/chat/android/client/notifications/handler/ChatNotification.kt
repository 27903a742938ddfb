// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.notifications.handler

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message

/** A notification about a new message in a channel. */
data class ChatNotification(
    val channel: Channel,
    val message: Message,
)
