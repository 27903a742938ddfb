// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.offline.repository.domain.message.channelinfo.internal

/** The channel a stored message belongs to. */
data class ChannelInfoEntity(
    val cid: String? = null,
    val id: String? = null,
    val type: String? = null,
    val memberCount: Int? = null,
    val name: String? = null,
)
