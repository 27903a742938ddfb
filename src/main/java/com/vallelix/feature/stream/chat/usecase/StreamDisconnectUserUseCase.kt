package com.vallelix.feature.stream.chat.usecase

import com.vallelix.feature.stream.chat.auth.StreamCredentialsRepository
import com.vallelix.feature.stream.chat.auth.StreamTokenProvider
import com.vallelix.feature.stream.chat.user.StreamUserManager
import com.vallelix.util.Logger
import io.getstream.chat.android.client.ChatClient
import kotlinx.coroutines.runBlocking

/**
 * Use case responsible for disconnecting the current user from the Stream Chat service.
 */
class StreamDisconnectUserUseCase(
  private val chatClient: ChatClient,
  private val streamUserManager: StreamUserManager,
  private val streamTokenProvider: StreamTokenProvider,
  private val credentialsRepository: StreamCredentialsRepository,
  private val logger: Logger,
) {
  private val tag = StreamDisconnectUserUseCase::class.java.simpleName

  /**
   * The tag is set once at construction, so every report from this instance carries it.
   */
  init {
    with(logger) {
      setTag(tag)
    }
  }

  /**
   * Clears the cached credentials and disconnects the current user from the Stream Chat service.
   */
  fun execute() {
    // Local credentials are cleared first, so they are gone even when the remote disconnect fails
    // or no user is connected.
    try {
      streamTokenProvider.clearCachedCredentials()
      credentialsRepository.clearCredentials()

      val currentUser = chatClient.getCurrentUser()
      if (currentUser != null) {
        // Blocks the calling thread until the disconnect finishes; any exception is caught below
        // and only reported, never rethrown.
        runBlocking {
          streamUserManager.disconnectUser()
        }
      }
    } catch (e: Exception) {
      logger.report("Failed to disconnect Stream Chat user", e)
    }
  }
}
