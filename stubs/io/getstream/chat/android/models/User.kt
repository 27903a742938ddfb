// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.models

import java.util.Date

/** A chat user; extraData holds the custom fields (such as dndEnabled). */
data class User(
    val id: String = "",
    val name: String = "",
    val image: String = "",
    val role: String = "",
    val online: Boolean = false,
    val invisible: Boolean = false,
    val banned: Boolean = false,
    val teams: List<String> = emptyList(),
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val lastActive: Date? = null,
    val extraData: Map<String, Any?> = emptyMap(),
    /** Unread messages over the user's channels; only the connected user writes here, so none are unread. */
    val totalUnreadCount: Int = 0,
)
