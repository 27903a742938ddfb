// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.result.Error
import io.getstream.result.Result
import io.getstream.result.call.Call
import java.util.Date

/** Calls on one channel of a [ChatClient]. */
class ChannelClient internal constructor(
    private val client: ChatClient,
    val channelType: String,
    val channelId: String,
) {
    val cid: String get() = "$channelType:$channelId"

    private fun <T : Any> onChannel(block: (Channel) -> Result<T>): Call<T> = client.call {
        client.channels.value[cid]?.let(block) ?: Result.Failure(Error.GenericError("Channel $cid doesn't exist"))
    }

    private fun change(channel: Channel, update: (Channel) -> Channel): Result<Channel> {
        val updated = update(channel).copy(updatedAt = Date())
        client.putChannel(updated)
        return Result.Success(client.withMessages(updated))
    }

    fun query(): Call<Channel> = onChannel { Result.Success(client.withMessages(it)) }

    /**
     * In this stub, watch only reads the stored channel and subscribes to nothing, unlike the chat
     * SDK, where watching also makes the client receive the channel's events.
     */
    fun watch(): Call<Channel> = query()

    fun addMembers(memberIds: List<String>): Call<Channel> = onChannel { channel ->
        val known = channel.members.map { it.user.id }.toSet()
        client.unknownUsersError(memberIds)?.let { return@onChannel Result.Failure(it) }
        change(channel) { it.copy(members = it.members + memberIds.filter { id -> id !in known }.distinct().map(client::memberOf)) }
    }

    fun removeMembers(memberIds: List<String>): Call<Channel> = onChannel { channel ->
        change(channel) { it.copy(members = it.members.filter { m -> m.user.id !in memberIds }) }
    }

    fun update(extraData: Map<String, Any> = emptyMap()): Call<Channel> = onChannel { channel ->
        change(channel) {
            it.copy(
                name = extraData["name"]?.toString() ?: it.name,
                image = extraData["image"]?.toString() ?: it.image,
                extraData = it.extraData + (extraData - setOf("name", "image")),
            )
        }
    }

    fun delete(): Call<Channel> = onChannel { channel ->
        client.channels.value = client.channels.value - cid
        client.messages.value = client.messages.value - cid
        Result.Success(channel)
    }

    /**
     * clearHistory is ignored in this stub, unlike the chat SDK, where true also clears the
     * channel's message history for the user.
     */
    fun hide(clearHistory: Boolean = false): Call<Unit> = onChannel { channel ->
        change(channel) { it.copy(hidden = true) }
        Result.Success(Unit)
    }

    fun show(): Call<Unit> = onChannel { channel ->
        change(channel) { it.copy(hidden = false) }
        Result.Success(Unit)
    }

    fun mute(): Call<Unit> = onChannel {
        client.mutedChannels.value = client.mutedChannels.value + cid
        Result.Success(Unit)
    }

    fun unmute(): Call<Unit> = onChannel {
        client.mutedChannels.value = client.mutedChannels.value - cid
        Result.Success(Unit)
    }

    fun pin(): Call<Channel> = onChannel { channel -> change(channel) { it.copy(pinnedAt = Date()) } }

    fun unpin(): Call<Channel> = onChannel { channel -> change(channel) { it.copy(pinnedAt = null) } }

    fun archive(): Call<Channel> = onChannel { channel -> change(channel) { it.copy(archivedAt = Date()) } }

    fun unarchive(): Call<Channel> = onChannel { channel -> change(channel) { it.copy(archivedAt = null) } }

    fun sendMessage(message: Message): Call<Message> = client.sendMessage(channelType, channelId, message)

    /** Pinned messages of the channel, most recently pinned first. */
    fun getPinnedMessages(): Call<List<Message>> = onChannel {
        Result.Success(client.messages.value[cid].orEmpty().filter { it.pinned }.sortedByDescending { it.pinnedAt })
    }
}
