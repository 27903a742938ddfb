// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.models

import java.util.Date

/** A user's membership of a channel. */
data class Member(
    val user: User,
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val banned: Boolean = false,
    val banExpires: Date? = null,
    val channelRole: String? = null,
    val shadowBanned: Boolean = false,
) {
    val userId: String get() = user.id
}
