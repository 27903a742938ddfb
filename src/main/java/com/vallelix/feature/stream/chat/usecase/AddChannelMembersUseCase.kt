/*
 * Adds members to a Stream channel and, if the first call fails with a message the failure helper
 * accepts, syncs the user IDs it extracts from that message and retries once. Every unrecoverable
 * failure and any failed retry becomes StreamError.AddChannelMembersError, carrying the class-name
 * tag, the underlying cause and the channel ID.
 */
package com.vallelix.feature.stream.chat.usecase

import com.vallelix.feature.stream.chat.channel.StreamChannelManager
import com.vallelix.feature.stream.chat.utils.error.StreamError
import io.getstream.chat.android.models.Channel
import io.getstream.result.Result
import io.getstream.result.extractCause

class AddChannelMembersUseCase(
    private val streamChannelManager: StreamChannelManager,
    private val handleAddMembersFailureUseCase: StreamHandleAddMembersFailureUseCase
) {
    private val tag = this::class.java.simpleName

    suspend fun execute(channelId: String, memberEids: Set<String>): Channel {
        val result = streamChannelManager.addMembers(channelId, memberEids)

        return when (result) {
            is Result.Success -> result.value
            is Result.Failure -> {
                // Only failures whose message the helper flags lead to a user sync; any other
                // failure is thrown at once with its cause.
                if (handleAddMembersFailureUseCase.shouldAttemptUserSync(result.value.message)) {
                    val unsyncedUserIds = handleAddMembersFailureUseCase.extractUnsyncedUserIds(result.value.message)
                    // An empty extraction leaves nothing to sync, so no retry is made and the
                    // original failure is thrown.
                    if (unsyncedUserIds.isNotEmpty()) {
                        handleAddMembersFailureUseCase.syncUsers(unsyncedUserIds)
                    } else {
                        throw StreamError.AddChannelMembersError("$tag: Failed to add members", result.value.extractCause(), channelId)
                    }
                } else {
                    throw StreamError.AddChannelMembersError("$tag: Failed to add members", result.value.extractCause(), channelId)
                }

                // Call the API again
                return when (val retryResult = handleAddMembersFailureUseCase.retryAddMembers(channelId, memberEids)) {
                    is Result.Success -> retryResult.value
                    is Result.Failure -> {
                        // The retry happens once; a second failure is thrown, and its message
                        // notes that the user sync already ran.
                        throw StreamError.AddChannelMembersError("$tag: Failed to add members after user sync", retryResult.value.extractCause(), channelId)
                    }
                }
            }
        }
    }
}
