// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.ui.common.state.messages

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction

/** An action the user picked for a message. */
sealed class MessageAction {
    abstract val message: Message
}

data class React(val reaction: Reaction, override val message: Message) : MessageAction()
data class Reply(override val message: Message) : MessageAction()
data class ThreadReply(override val message: Message) : MessageAction()
data class Copy(override val message: Message) : MessageAction()
data class Edit(override val message: Message) : MessageAction()
data class Pin(override val message: Message) : MessageAction()
data class Delete(override val message: Message) : MessageAction()
