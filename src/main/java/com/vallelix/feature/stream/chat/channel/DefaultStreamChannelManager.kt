package com.vallelix.feature.stream.chat.channel

import com.vallelix.feature.stream.chat.usecase.GetUsersByIdsUseCase
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.util.Logger
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.result.Error
import io.getstream.result.Result
import kotlinx.coroutines.flow.first
import java.security.SecureRandom

/**
 * Default implementation of StreamChannelManager interface.
 * Handles creation of Stream Chat channels for one-on-one and group conversations.
 * responsible for constructing the channelId
 */
class DefaultStreamChannelManager(
    private val chatClient: ChatClient,
    private val networkRepository: NetworkRepositoryCo,
    private val getUsersByIdsUseCase: GetUsersByIdsUseCase,
    private val logger: Logger,
) : StreamChannelManager {
    companion object {
        // Keys of the channel's extra data
        private const val EXTRA_DATA_NAME = "name"
        private const val EXTRA_DATA_IMAGE = "image"
        private const val EXTRA_DATA_TEAM = "team"

        // ChannelNameLength is limited to 225 characters
        private const val MAX_CHANNEL_NAME_LENGTH = 225
    }

    init {
        logger.setTag(DefaultStreamChannelManager::class.java.simpleName)
    }

    /**
     * Creates a channel for one-on-one or group conversations.
     *
     * @param selectedUserEids Set of user EIDs to add as members
     * @param currentUserEid EID of the current user, also added as member
     * @return Result containing the created Channel or an error
     */
    override suspend fun createChannel(
        selectedUserEids: Set<String>,
        currentUserEid: String,
        isGroupChat: Boolean,
        isBot: Boolean,
    ): Result<Channel> {
        // This waits for the first value from the active network flow and suspends until one is
        // emitted.
        val network = networkRepository.getActiveNetworkFlow().first()
        // A group is forced when more than one user is selected, even if the caller passed false.
        // So two selected users always get a random ID and a generated name.
        val isGroupChat = isGroupChat || selectedUserEids.size > 1
        // One-on-one chats get an empty ID, so no ID is chosen here and the channel is identified
        // by its member list instead.
        val channelId = generateChannelId(network.eid, isGroupChat)

        val result = try {
            val channelName = if (isGroupChat) {
                // The name is looked up only for groups. One-on-one chats keep an empty name in
                // the extra data.
                generateGroupChannelName(network.eid, selectedUserEids.toList())
            } else {
                ""
            }

            chatClient.createChannel(
                channelType = if (isBot) "bot" else "messaging",
                channelId = channelId,
                memberIds = selectedUserEids.plus(currentUserEid).toList(),
                extraData = createChannelExtraData(channelName, network.eid),
            ).await()
        } catch (e: Exception) {
            // Thrown exceptions are turned into a Failure so callers only ever receive a Result. A
            // null message is replaced with the fixed text.
            Result.Failure(Error.GenericError(e.message ?: "Unknown error creating channel"))
        }

        return when (result) {
            is Result.Success -> Result.Success(result.value)
            is Result.Failure -> Result.Failure(result.value)
        }
    }

    /**
     * Adds new members to the Stream channel.
     * This enables users to invite additional participants to an existing chat.
     * For newly added members, they will be able to see all the existing
     * messages and attachments.
     *
     * @param channelId The ID of the channel to add members to
     * @param memberEids Set of user EIDs to add as members
     * @return Result containing the updated Channel or an error
     */
    override suspend fun addMembers(channelId: String, memberEids: Set<String>): Result<Channel> {
        val result = try {
            // Only the ID is passed here, so the channel type comes from how the client reads this
            // ID.
            chatClient.channel(channelId = channelId)
                .addMembers(memberEids.toList())
                .await()
        } catch (e: Exception) {
            Result.Failure(Error.ThrowableError(e.message ?: "Unknown error adding members", e))
        }

        return when (result) {
            is Result.Success -> Result.Success(result.value)
            is Result.Failure -> Result.Failure(result.value)
        }
    }

    /**
     * Generates an appropriate channel ID based on conversation type.
     * For one-on-one conversations: returns an empty ID
     * For group conversations: uses a cryptographically secure random ID
     *
     * @param networkEid The network EID
     * @param isGroupChat Whether this is a group conversation
     * @return Generated channel ID
     */
    internal fun generateChannelId(networkEid: String, isGroupChat: Boolean): String {
        val channelId = if (isGroupChat) {
            getSecureRandomId()
        } else {
            ""
        }

        logger.debug("Generated ${if (isGroupChat) "group" else "private"} chat ID: $channelId for network: $networkEid")
        return channelId
    }

    /**
     * Generates a formatted name for group channels by using up to 2 random participant names
     */
    private suspend fun generateGroupChannelName(networkEid: String, selectedUserIds: List<String>): String {
        // If no users are found, the joined name is an empty string. With a single user there is
        // no separator.
        val users = getUsersByIdsUseCase.execute(networkEid, selectedUserIds)
        return users
            .shuffled()
            .take(minOf(2, users.size))
            .joinToString(", ") { it.name.fullName }
            .let { name ->
                if (name.length > MAX_CHANNEL_NAME_LENGTH) {
                    // This cuts to the first 225 characters. Two long full names can be truncated
                    // in the middle of the second one.
                    name.take(MAX_CHANNEL_NAME_LENGTH) // Ensure the name is within the limit
                } else {
                    name
                }
            }
    }

    /**
     * Generates a cryptographically secure 32-character random ID for group conversations.
     */
    internal fun getSecureRandomId(): String {
        // 16 random bytes, each written as two lowercase hex digits, give a 32-character ID. A
        // byte of -1, for example, masks to 255 and becomes "ff".
        val bytes = ByteArray(16)
        val secureRandom = SecureRandom()
        secureRandom.nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }

    /**
     * Creates extra data for the Stream Chat channel.
     */
    fun createChannelExtraData(channelName: String = "", networkEid: String): Map<String, Any> {
        // The image is always sent empty. The team is set to the network EID so the channel is
        // scoped to the active network.
        return mapOf(
            EXTRA_DATA_NAME to channelName,
            EXTRA_DATA_IMAGE to "",
            EXTRA_DATA_TEAM to networkEid,
        )
    }
}
