package com.vallelix.feature.stream.chat.usecase

import com.vallelix.feature.stream.chat.channel.StreamChannelManager
import com.vallelix.feature.stream.chat.utils.error.StreamErrorParser
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import io.getstream.chat.android.models.Channel
import io.getstream.result.Result
import kotlinx.coroutines.flow.first

/**
 * Use case responsible for handling add members failures, specifically for syncing users before adding them.
 * Used for chat flow to continue adding members.
 */
class StreamHandleAddMembersFailureUseCase(
  private val networkRepository: NetworkRepositoryCo,
  private val streamUserSyncUseCase: StreamUserSyncUseCase,
  private val streamChannelManager: StreamChannelManager,
) {

  /**
   * Determines if the error indicates users don't exist in Stream Chat and need to be synced.
   */
  fun shouldAttemptUserSync(errorMessage: String?): Boolean = StreamErrorParser.isUsersNotExistError(errorMessage)

  /**
   * Extracts the list of user IDs that don't exist in Stream Chat from the error message.
   * These are the Vallelix Profile IDs that need to be synced.
   */
  fun extractUnsyncedUserIds(errorMessage: String?): List<String> = errorMessage
    ?.takeIf { it.isNotBlank() }
    ?.let { StreamErrorParser.extractUnsyncedUserIds(it) }
    ?: emptyList()

  /**
   * Syncs the specified Vallelix Profile IDs to Stream Chat.
   */
  suspend fun syncUsers(profileEids: List<String>) {
    // The network is read when the method is called, so users are synced into whichever network is
    // active at that moment.
    val activeNetworkEid = networkRepository.getActiveNetworkFlow().first().eid
    // Duplicate IDs taken from the error message collapse here because the list becomes a set.
    streamUserSyncUseCase.execute(
      networkId = activeNetworkEid,
      profileEIDs = profileEids.toSet(),
    )
  }

  /**
   * Retries adding members to the channel after user sync.
   */
  suspend fun retryAddMembers(
    channelId: String,
    memberEids: Set<String>,
  ): Result<Channel> = streamChannelManager.addMembers(channelId, memberEids)
}
