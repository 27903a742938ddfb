package com.vallelix.feature.stream.chat.usecase

import com.vallelix.extensions.filterSome
import com.vallelix.feature.stream.chat.channel.StreamChannelManager
import com.vallelix.storage.repository.UserRepository
import io.getstream.chat.android.models.Channel
import io.getstream.result.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

/**
 * Use case responsible for creating a new Stream Chat channel with specified members.
 */
class StreamCreateChannelWithMembersUseCase(
  private val userRepository: UserRepository,
  private val streamChannelManager: StreamChannelManager,
) {

  /**
   * Creates a new Stream Chat messaging channel.
   *
   * @param selectedUserEids List of user entity IDs to include as channel members
   * @param isGroupChat Whether to create a group chat (true) or direct message (false)
   * @return The created channel information including its unique identifier
   */
  suspend fun execute(
    selectedUserEids: List<String>,
    isGroupChat: Boolean,
  ): Result<Channel> {
    // Suspends until an active user is present, so a call made with no active user does not
    // return.
    val creatingUserEid = userRepository.activeUserFlow.filterSome().first().eid

    // Check if the first selected user is a bot (only in a 1:1 chat)
    val isFirstUserBot = if (!isGroupChat && selectedUserEids.isNotEmpty()) {
      // Only the first selected user is checked, since a 1:1 chat is expected to list just the
      // other member; an unknown user counts as not a bot.
      val firstUser = userRepository.getUserByEidFlow(selectedUserEids.first()).firstOrNull()?.toNullable()
      firstUser?.isBot ?: false
    } else {
      // Group chats and empty selections are never treated as bot chats.
      false
    }

    // Duplicate member IDs collapse here because the list becomes a set.
    return streamChannelManager.createChannel(
      selectedUserEids = selectedUserEids.toSet(),
      currentUserEid = creatingUserEid,
      isGroupChat = isGroupChat,
      isBot = isFirstUserBot,
    )
  }
}
