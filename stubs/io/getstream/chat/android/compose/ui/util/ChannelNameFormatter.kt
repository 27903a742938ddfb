// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.ui.util

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

/** Gives the name a channel is shown with. */
fun interface ChannelNameFormatter {
    fun formatChannelName(channel: Channel, currentUser: User?): String

    companion object {
        /** The channel's name, else the names of the other members, else its id. */
        fun defaultFormatter(): ChannelNameFormatter = ChannelNameFormatter { channel, currentUser ->
            channel.name.ifBlank {
                channel.getOtherUsers(currentUser)
                    .joinToString(", ") { it.name.ifBlank { it.id } }
                    .ifBlank { channel.id }
            }
        }
    }
}
