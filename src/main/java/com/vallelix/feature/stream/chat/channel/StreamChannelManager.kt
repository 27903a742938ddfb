package com.vallelix.feature.stream.chat.channel

import io.getstream.chat.android.models.Channel
import io.getstream.result.Result

/**
 * Both operations report failure through a Result rather than by throwing. Member IDs are EIDs,
 * and duplicates are collapsed because they are passed as a Set.
 */
interface StreamChannelManager {
    /**
     * Creates a channel for a one-on-one or group conversation with the selected users.
     *
     * @param selectedUserEids Set of user EIDs to add as members
     * @param currentUserEid EID of the current user, also added as member
     * @return Result containing the created Channel or an error
     */
    suspend fun createChannel(
        selectedUserEids: Set<String>,
        currentUserEid: String,
        isGroupChat: Boolean,
        isBot: Boolean,
    ): Result<Channel>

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
    suspend fun addMembers(channelId: String, memberEids: Set<String>): Result<Channel>
}
