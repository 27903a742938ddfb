// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.models

import java.util.Date

/** A chat channel; cid is "type:id". */
data class Channel(
    val id: String = "",
    val type: String = "",
    val name: String = "",
    val image: String = "",
    val team: String = "",
    val members: List<Member> = emptyList(),
    val memberCount: Int = members.size,
    val messages: List<Message> = emptyList(),
    val read: List<ChannelUserRead> = emptyList(),
    val createdBy: User = User(),
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val lastMessageAt: Date? = null,
    val pinnedAt: Date? = null,
    val archivedAt: Date? = null,
    val hidden: Boolean? = null,
    val ownCapabilities: Set<String> = emptySet(),
    val extraData: Map<String, Any?> = emptyMap(),
) {
    val cid: String get() = if (id.isEmpty()) "" else "$type:$id"
}
