/*
 * Decides whether a Stream user needs syncing, returning its ID or null, and wraps any exception
 * from that check in a UserSyncCheckError carrying the user's ID.
 */
package com.vallelix.feature.stream.chat.usecase

import com.vallelix.feature.stream.chat.utils.error.StreamError
import io.getstream.chat.android.models.User

class StreamGetUserToSyncUseCase {
  private val tag = StreamGetUserToSyncUseCase::class.java.simpleName

  /**
   * Returns the user's ID if it should be synced, otherwise returns null.
   */
  @Throws(StreamError.UserSyncCheckError::class)
  fun execute(user: User): String? = try {
    if (shouldSyncUser(user)) user.id else null
  } catch (e: Exception) {
    throw StreamError.UserSyncCheckError(
      "$tag: Failed to check if user sync is required",
      e,
      user.id,
    )
  }

  /**
   * True when the user has no teams, or when both timestamps are set and createdAt equals
   * updatedAt; two null timestamps do not count as a match.
   */
  private fun shouldSyncUser(streamUser: User): Boolean =
    streamUser.teams.isEmpty() ||
      (streamUser.createdAt != null && streamUser.updatedAt != null && streamUser.createdAt == streamUser.updatedAt)
}
