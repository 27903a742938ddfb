// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.ui.common.state.messages

import io.getstream.chat.android.models.Message

/** Whether the message list shows the channel or one thread. */
sealed class MessageMode {
    data object Normal : MessageMode()
    data class MessageThread(val parentMessage: Message) : MessageMode()
}
