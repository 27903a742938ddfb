package com.vallelix.feature.stream.chat.usecase

import com.vallelix.extensions.filterSome
import com.vallelix.feature.stream.chat.user.StreamUserManager
import com.vallelix.feature.stream.chat.utils.error.StreamError
import com.vallelix.feature.stream.chat.utils.error.StreamErrorParser
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

/**
 * A Use Case responsible for establishing a connection with the Stream Chat system.
 * It orchestrates the flow of connecting a user and handling all related exceptions.
 */
class StreamConnectUserUseCase(
  private val userRepository: UserRepository,
  private val networkRepository: NetworkRepositoryCo,
  private val streamUserManager: StreamUserManager,
) {
  private val tag = StreamConnectUserUseCase::class.java.simpleName

  /**
   * The flow emits at most one result and then completes; failures from the connect callback end
   * the flow with the classified error, which the catch below rewraps.
   */
  fun execute(): Flow<UserConnectionResult> = callbackFlow {
    val user = userRepository.activeUserFlow.filterSome().first()
    val network = networkRepository.getActiveNetworkFlow().first()

    streamUserManager.connectUser(
      userModel = user,
      networkId = network.eid,
      onNewConnection = { connectionData ->
        trySend(UserConnectionResult(connectionData = connectionData, wasAlreadyConnected = false))
        close()
      },
      onAlreadyConnected = {
        // User is already connected.
        trySend(UserConnectionResult(connectionData = null, wasAlreadyConnected = true))
        close()
      },
      onError = { error ->
        close(StreamErrorParser.classifyStreamError(error))
      },
    )

    // Keeps the flow open until one of the callbacks calls close, so the result sent from a
    // callback is not lost.
    awaitClose()
  }.catch { throwable ->
    val errorMessage = throwable.message ?: "Error during chat connection"
    // The caught throwable itself is carried over as the cause, so a classified error from the
    // callback is passed on as its cause.
    throw StreamError.GenericError("$tag: $errorMessage", throwable)
  }
}
