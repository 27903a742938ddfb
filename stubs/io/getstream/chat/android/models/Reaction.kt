// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.models

import java.util.Date

/** A reaction of a user to a message. */
data class Reaction(
    val messageId: String = "",
    val type: String = "",
    val score: Int = 1,
    val user: User? = null,
    val userId: String = "",
    val createdAt: Date? = null,
    val emojiCode: String? = null,
    val extraData: Map<String, Any?> = emptyMap(),
)
