// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.models

import java.util.Date

/** A chat message. */
data class Message(
    val id: String = "",
    val cid: String = "",
    val text: String = "",
    val type: String = "regular",
    val user: User = User(),
    val parentId: String? = null,
    val attachments: List<Attachment> = emptyList(),
    val latestReactions: List<Reaction> = emptyList(),
    val ownReactions: List<Reaction> = emptyList(),
    val reactionCounts: Map<String, Int> = emptyMap(),
    val replyCount: Int = 0,
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val deletedAt: Date? = null,
    val pinned: Boolean = false,
    val pinnedAt: Date? = null,
    val pinnedBy: User? = null,
    val showInChannel: Boolean = false,
    val silent: Boolean = false,
    val skipPushNotification: Boolean = false,
    val skipEnrichUrl: Boolean = false,
    val syncStatus: SyncStatus = SyncStatus.COMPLETED,
    val extraData: Map<String, Any?> = emptyMap(),
)
