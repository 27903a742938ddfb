// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.previewdata

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import java.util.Date

/** Sample pinned messages for previews. */
object PreviewPinnedMessageData {
    private val user = User(id = "jc", name = "Jc Miñarro", online = true)

    val pinnedMessage1: Message = Message(
        id = "pinned-message-1",
        cid = "messaging:preview",
        text = "Pinned message",
        user = user,
        createdAt = Date(0),
        pinned = true,
        pinnedAt = Date(0),
        pinnedBy = user,
    )
}
