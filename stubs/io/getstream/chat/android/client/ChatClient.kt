// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client

import android.content.Context
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.client.notifications.handler.NotificationConfig
import io.getstream.chat.android.client.notifications.handler.NotificationHandler
import io.getstream.chat.android.client.plugin.factory.PluginFactory
import io.getstream.chat.android.client.token.TokenProvider
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ConnectionData
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.InitializationState
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.result.Error
import io.getstream.result.Result
import io.getstream.result.call.Call
import io.getstream.result.call.CoroutineCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.util.Date
import java.util.UUID

/**
 * The chat client. The chat service can't be reached here, so the client keeps users, channels and
 * messages in memory: every call works on that state and answers from it.
 */
class ChatClient private constructor(
    val apiKey: String,
    val appContext: Context,
    val appName: String?,
    val logLevel: ChatLogLevel,
    val plugins: List<PluginFactory>,
    val notificationConfig: NotificationConfig,
    val notificationHandler: NotificationHandler?,
) {
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val clientState: ClientState = ClientState()

    /** Known users by id. */
    internal val users = MutableStateFlow<Map<String, User>>(emptyMap())

    /** Channels by cid. */
    internal val channels = MutableStateFlow<Map<String, Channel>>(emptyMap())

    /** Messages of each channel by cid, oldest first. */
    internal val messages = MutableStateFlow<Map<String, List<Message>>>(emptyMap())

    /** Cids of the channels the current user has muted. */
    internal val mutedChannels = MutableStateFlow<Set<String>>(emptySet())

    private var tokenProvider: TokenProvider? = null

    /** The connected user, or null. */
    fun getCurrentUser(): User? = clientState.user.value

    val currentUser: User?
        @JvmName("currentUserValue") get() = clientState.user.value

    internal fun <T : Any> call(block: suspend () -> Result<T>): Call<T> = CoroutineCall(scope) { block() }

    private fun <T : Any> requireUser(block: (User) -> Result<T>): Result<T> =
        getCurrentUser()?.let(block) ?: Result.Failure(Error.GenericError("No user is connected"))

    fun connectUser(user: User, tokenProvider: TokenProvider): Call<ConnectionData> = call {
        val current = getCurrentUser()
        if (current != null && current.id != user.id) {
            return@call Result.Failure(Error.GenericError("User ${current.id} is already connected"))
        }
        clientState.mutableInitializationState.value = InitializationState.INITIALIZING
        clientState.mutableConnectionState.value = ConnectionState.Connecting
        try {
            // In this stub, any token that loads without throwing is accepted, unlike the chat
            // SDK, which sends the token to the chat service, where a token that does not fit the
            // API key or the user makes the connection fail.
            tokenProvider.loadToken()
        } catch (e: Exception) {
            clientState.mutableInitializationState.value = InitializationState.NOT_INITIALIZED
            clientState.mutableConnectionState.value = ConnectionState.Offline
            return@call Result.Failure(Error.ThrowableError(e.message ?: "Token could not be loaded", e))
        }
        this.tokenProvider = tokenProvider
        val now = Date()
        val stored = users.value[user.id]
        val connected = user.copy(
            online = true,
            createdAt = stored?.createdAt ?: user.createdAt ?: now,
            updatedAt = now,
            lastActive = now,
        )
        putUser(connected)
        clientState.mutableUser.value = connected
        clientState.mutableConnectionState.value = ConnectionState.Connected
        clientState.mutableInitializationState.value = InitializationState.COMPLETE
        Result.Success(ConnectionData(connected, UUID.randomUUID().toString()))
    }

    /** Clears the current user; with [flushPersistence] the muted channels of the user are forgotten too. */
    fun disconnect(flushPersistence: Boolean): Call<Unit> = call {
        getCurrentUser()?.let { putUser(it.copy(online = false, lastActive = Date())) }
        tokenProvider = null
        clientState.mutableUser.value = null
        clientState.mutableConnectionState.value = ConnectionState.Offline
        clientState.mutableInitializationState.value = InitializationState.NOT_INITIALIZED
        if (flushPersistence) mutedChannels.value = emptySet()
        Result.Success(Unit)
    }

    fun updateUser(user: User): Call<User> = call {
        val updated = user.copy(updatedAt = Date())
        putUser(updated)
        Result.Success(updated)
    }

    /** Creates or updates users (as a user sync of the app's server does): their name and image are set. */
    fun updateUsers(users: List<User>): Call<List<User>> = call {
        val now = Date()
        val updated = users.map { user ->
            (this.users.value[user.id] ?: user.copy(createdAt = now)).copy(name = user.name, image = user.image, updatedAt = now)
        }
        updated.forEach(::putUser)
        Result.Success(updated)
    }

    /** Sets the given fields of a user: known fields (name, image, teams) directly, the rest into its extra data. */
    fun partialUpdateUser(id: String, set: Map<String, Any>, unset: List<String> = emptyList()): Call<User> = call {
        val user = users.value[id] ?: return@call Result.Failure(Error.GenericError("User $id doesn't exist"))
        var updated = user
        val extra = user.extraData.toMutableMap()
        set.forEach { (key, value) ->
            when (key) {
                "name" -> updated = updated.copy(name = value.toString())
                "image" -> updated = updated.copy(image = value.toString())
                "teams" -> updated = updated.copy(teams = (value as? List<*>)?.map { it.toString() }.orEmpty())
                else -> extra[key] = value
            }
        }
        unset.forEach { extra.remove(it) }
        updated = updated.copy(extraData = extra, updatedAt = Date())
        putUser(updated)
        Result.Success(updated)
    }

    /**
     * Creates (or returns the existing) channel. An empty [channelId] makes a channel that is identified by its
     * members, as one-to-one chats are.
     */
    fun createChannel(
        channelType: String,
        channelId: String,
        memberIds: List<String>,
        extraData: Map<String, Any>,
    ): Call<Channel> = call {
        requireUser { currentUser ->
            val ids = (memberIds + currentUser.id).distinct()
            unknownUsersError(ids)?.let { return@requireUser Result.Failure(it) }
            val id = channelId.ifEmpty { "!members-" + ids.sorted().joinToString("-").hashCode().toUInt().toString(16) }
            val cid = "$channelType:$id"
            channels.value[cid]?.let { return@requireUser Result.Success(it) }
            val now = Date()
            val channel = Channel(
                id = id,
                type = channelType,
                name = extraData["name"]?.toString().orEmpty(),
                image = extraData["image"]?.toString().orEmpty(),
                team = extraData["team"]?.toString().orEmpty(),
                members = ids.map { memberOf(it, now) },
                createdBy = currentUser,
                createdAt = now,
                updatedAt = now,
                ownCapabilities = DEFAULT_CAPABILITIES,
                extraData = extraData - setOf("name", "image", "team"),
            )
            putChannel(channel)
            Result.Success(channel)
        }
    }

    /** The client of one channel; [channelId] is a cid ("type:id") or a plain id of a messaging channel. */
    fun channel(channelId: String): ChannelClient {
        // A plain id with no colon is taken as a messaging channel in this stub, unlike the chat
        // SDK, which checks the cid and throws when it is not "type:id".
        val cid = if (channelId.contains(':')) channelId else "messaging:$channelId"
        return ChannelClient(this, cid.substringBefore(':'), cid.substringAfter(':'))
    }

    fun channel(channelType: String, channelId: String): ChannelClient = ChannelClient(this, channelType, channelId)

    /** The channels that meet [filter], in [sort] order, with their messages attached. */
    fun queryChannels(filter: FilterObject, sort: QuerySortByField? = null, limit: Int = 30): Call<List<Channel>> = call {
        Result.Success(queryChannelsNow(filter, sort).take(limit))
    }

    internal fun queryChannelsNow(filter: FilterObject, sort: QuerySortByField?): List<Channel> {
        val found = channels.value.values
            .map { withMessages(it) }
            .filter { channel -> filter.matches { field -> channelField(channel, field) } }
        val comparator = sort?.comparator<Channel> { channel, field -> channelField(channel, field) as? Comparable<*> }
        return if (comparator != null) found.sortedWith(comparator) else found
    }

    /** Messages whose text contains [query], from the channels that meet [channelFilter], newest first. */
    internal fun searchMessagesNow(channelFilter: FilterObject, query: String): List<Message> {
        val cids = queryChannelsNow(channelFilter, null).map { it.cid }.toSet()
        return messages.value.filterKeys { it in cids }.values.flatten()
            .filter { it.deletedAt == null && it.text.contains(query, ignoreCase = true) }
            .sortedByDescending { it.createdAt }
    }

    fun sendMessage(channelType: String, channelId: String, message: Message): Call<Message> = call {
        requireUser { user -> sendMessageNow("$channelType:$channelId", message, user) }
    }

    internal fun sendMessageNow(cid: String, message: Message, user: User): Result<Message> {
        val channel = channels.value[cid] ?: return Result.Failure(Error.GenericError("Channel $cid doesn't exist"))
        val now = Date()
        val sent = message.copy(
            id = message.id.ifEmpty { UUID.randomUUID().toString() },
            cid = cid,
            user = user,
            createdAt = message.createdAt ?: now,
            updatedAt = now,
        )
        messages.update { all ->
            val list = all[cid].orEmpty()
            all + (cid to if (list.any { it.id == sent.id }) list.map { if (it.id == sent.id) sent else it } else list + sent)
        }
        if (sent.parentId != null) {
            updateMessageNow(sent.parentId) { parent -> parent.copy(replyCount = parent.replyCount + 1) }
        }
        putChannel(channel.copy(lastMessageAt = now, updatedAt = now))
        return Result.Success(sent)
    }

    fun deleteMessage(messageId: String, hard: Boolean = false): Call<Message> = call {
        val message = findMessage(messageId) ?: return@call Result.Failure(Error.GenericError("Message $messageId doesn't exist"))
        if (hard) {
            messages.update { all -> all + (message.cid to all[message.cid].orEmpty().filter { it.id != messageId }) }
            Result.Success(message)
        } else {
            Result.Success(updateMessageNow(messageId) { it.copy(deletedAt = Date(), text = "") }!!)
        }
    }

    fun updateMessage(message: Message): Call<Message> = call {
        updateMessageNow(message.id) { message.copy(updatedAt = Date()) }?.let { Result.Success(it) }
            ?: Result.Failure(Error.GenericError("Message ${message.id} doesn't exist"))
    }

    fun pinMessage(message: Message): Call<Message> = call {
        updateMessageNow(message.id) { it.copy(pinned = true, pinnedAt = Date(), pinnedBy = getCurrentUser()) }
            ?.let { Result.Success(it) } ?: Result.Failure(Error.GenericError("Message ${message.id} doesn't exist"))
    }

    fun unpinMessage(message: Message): Call<Message> = call {
        updateMessageNow(message.id) { it.copy(pinned = false, pinnedAt = null, pinnedBy = null) }
            ?.let { Result.Success(it) } ?: Result.Failure(Error.GenericError("Message ${message.id} doesn't exist"))
    }

    /** Adds the current user's reaction; with [enforceUnique] it replaces the user's other reactions. */
    fun sendReaction(reaction: Reaction, enforceUnique: Boolean = false): Call<Reaction> = call {
        requireUser { user ->
            val sent = reaction.copy(user = user, userId = user.id, createdAt = Date())
            updateMessageNow(reaction.messageId) { message ->
                val kept = message.latestReactions.filterNot {
                    it.userId == user.id && (enforceUnique || it.type == reaction.type)
                }
                val latest = kept + sent
                message.copy(
                    latestReactions = latest,
                    ownReactions = latest.filter { it.userId == user.id },
                    reactionCounts = latest.groupingBy { it.type }.eachCount(),
                )
            }?.let { Result.Success(sent) } ?: Result.Failure(Error.GenericError("Message ${reaction.messageId} doesn't exist"))
        }
    }

    fun deleteReaction(messageId: String, reactionType: String): Call<Message> = call {
        requireUser { user ->
            updateMessageNow(messageId) { message ->
                val latest = message.latestReactions.filterNot { it.userId == user.id && it.type == reactionType }
                message.copy(
                    latestReactions = latest,
                    ownReactions = latest.filter { it.userId == user.id },
                    reactionCounts = latest.groupingBy { it.type }.eachCount(),
                )
            }?.let { Result.Success(it) } ?: Result.Failure(Error.GenericError("Message $messageId doesn't exist"))
        }
    }

    internal fun findMessage(messageId: String): Message? =
        messages.value.values.firstNotNullOfOrNull { list -> list.firstOrNull { it.id == messageId } }

    internal fun updateMessageNow(messageId: String, change: (Message) -> Message): Message? {
        var updated: Message? = null
        messages.update { all ->
            all.mapValues { (_, list) ->
                list.map { if (it.id == messageId) change(it).also { m -> updated = m } else it }
            }
        }
        return updated
    }

    internal fun withMessages(channel: Channel): Channel =
        channel.copy(messages = messages.value[channel.cid].orEmpty().filter { it.parentId == null })

    internal fun putChannel(channel: Channel) {
        channels.update { it + (channel.cid to channel.copy(messages = emptyList())) }
    }

    internal fun putUser(user: User) {
        users.update { it + (user.id to user) }
        // Members and the current user follow the stored user.
        channels.update { all ->
            all.mapValues { (_, channel) ->
                if (channel.members.none { it.user.id == user.id }) {
                    channel
                } else {
                    channel.copy(members = channel.members.map { if (it.user.id == user.id) it.copy(user = user) else it })
                }
            }
        }
        if (clientState.user.value?.id == user.id) clientState.mutableUser.value = user
    }

    /** The chat service's answer to members that are no users of it, or null when all are. */
    internal fun unknownUsersError(ids: Collection<String>): Error? = ids.filter { it !in users.value }.takeIf { it.isNotEmpty() }
        ?.let { Error.GenericError("The following users are specified in channel.members but don't exist: [${it.joinToString(" ")}]") }

    internal fun memberOf(userId: String, now: Date = Date()): Member =
        Member(user = users.value[userId] ?: User(id = userId), createdAt = now, updatedAt = now, channelRole = "channel_member")

    private fun channelField(channel: Channel, field: String): Any? = when (field) {
        "cid" -> channel.cid
        "id" -> channel.id
        "type" -> channel.type
        "team" -> channel.team
        "name" -> channel.name
        "members" -> channel.members.map { it.user.id }
        "pinned_at" -> channel.pinnedAt
        "archived_at" -> channel.archivedAt
        "hidden" -> channel.hidden ?: false
        "muted" -> channel.cid in mutedChannels.value
        "created_at" -> channel.createdAt
        "updated_at" -> channel.updatedAt
        "last_message_at" -> channel.lastMessageAt
        "last_updated" -> listOfNotNull(channel.lastMessageAt, channel.updatedAt, channel.createdAt).maxOrNull()
        "member_count" -> channel.members.size
        else -> channel.extraData[field]
    }

    /** Builds the client; the built client becomes [instance]. */
    class Builder(private val apiKey: String, private val appContext: Context) {
        private var plugins: List<PluginFactory> = emptyList()
        private var notificationConfig = NotificationConfig()
        private var notificationHandler: NotificationHandler? = null
        private var logLevel = ChatLogLevel.NOTHING
        private var appName: String? = null

        /**
         * In this stub the plugin factories are only stored and none of them is ever used, unlike
         * the chat SDK, which applies them, for example for offline storage and state.
         */
        fun withPlugins(vararg pluginFactories: PluginFactory): Builder = apply { plugins = pluginFactories.toList() }

        /**
         * In this stub the config and handler are only stored, and the handler is never called,
         * unlike the chat SDK, which hands chat pushes and new-message events to it.
         */
        fun notifications(notificationConfig: NotificationConfig, notificationsHandler: NotificationHandler): Builder = apply {
            this.notificationConfig = notificationConfig
            this.notificationHandler = notificationsHandler
        }

        /**
         * In this stub the level is only stored and nothing is logged, unlike the chat SDK, whose
         * logger filters its output by this level.
         */
        fun logLevel(level: ChatLogLevel): Builder = apply { logLevel = level }

        fun appName(appName: String): Builder = apply { this.appName = appName }

        fun build(): ChatClient = ChatClient(
            apiKey,
            appContext.applicationContext ?: appContext,
            appName,
            logLevel,
            plugins,
            notificationConfig,
            notificationHandler,
        ).also { instance = it }
    }

    companion object {
        internal val DEFAULT_CAPABILITIES = setOf(
            "send-message", "send-reaction", "update-own-message", "delete-own-message", "pin-message",
            "mute-channel", "leave-channel", "delete-channel", "update-channel-members", "read-events",
        )

        @Volatile
        private var instance: ChatClient? = null

        val isInitialized: Boolean get() = instance != null

        /** The last built client. */
        @JvmStatic
        fun instance(): ChatClient = instance ?: throw IllegalStateException("ChatClient.Builder.build() must be called first")
    }
}
