package com.vallelix.feature.stream.chat.user

import com.vallelix.feature.stream.chat.auth.StreamCredentials
import com.vallelix.feature.stream.chat.auth.StreamCredentialsRepository
import com.vallelix.feature.stream.chat.auth.StreamTokenProvider
import com.vallelix.feature.stream.chat.usecase.GetStreamTokenUseCase
import com.vallelix.module.data.model.domain.UserModel
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.ConnectionData
import io.getstream.chat.android.models.InitializationState
import io.getstream.chat.android.models.User
import io.getstream.result.Error
import io.getstream.result.Result
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A class responsible for managing the connection of a Stream User to a ChatClient.
 * This class provides a simplified API to connect and disconnect a Stream User to a ChatClient.
 * This class is also responsible for caching the user's credentials, and retrieving them for reconnection.
 */
class DefaultStreamUserManager(
    private val chatClient: ChatClient,
    private val credentialsRepository: StreamCredentialsRepository,
    private val streamTokenProvider: StreamTokenProvider,
    private val getStreamTokenUsecase: GetStreamTokenUseCase,
) : StreamUserManager {

    /**
     * Serialises connect and disconnect, so a disconnect cannot interleave with a connect that is
     * still waiting for COMPLETE.
     */
    private val connectionMutex = Mutex()

    /**
     * Connects a user to the Stream Chat API with the provided user model and network ID.
     * The method handles connection initialization, token retrieval, user mapping, and notifies the caller of the connection
     * result through provided callback functions.
     *
     * Note:
     * - If the chat client connection is already complete, the user is not reconnected.
     * - Retrieves credentials either from the repository or asks to generate them.
     * - Caches credentials on new successful connections.
     * - Calls the appropriate callback based on the connection result (success, already connected, or error).
     *
     * @param userModel The user model containing data such as `eid`, `name`, `avatarUrlSmall`, and `isDndEnabled` to be mapped and used for connection.
     * @param networkId An identifier for the network associated with the user, used to retrieve stream tokens.
     * @param extraData Not used.
     * @param onNewConnection Callback invoked when a new connection is established successfully, with connection data as its parameter.
     * @param onAlreadyConnected Callback invoked when the chat client connection state is already complete.
     * @param onError Callback invoked when an error occurs during the connection process, with the error details passed as the parameter.
     */
    override suspend fun connectUser(
        userModel: UserModel,
        networkId: String,
        extraData: Map<String, Any>,
        onNewConnection: (ConnectionData) -> Unit,
        onAlreadyConnected: () -> Unit,
        onError: (Error) -> Unit,
    ) {
        connectionMutex.withLock {
            // The state is read once, under the lock. Any state other than COMPLETE, including one
            // still in progress, goes down the connect path.
            when (chatClient.clientState.initializationState.value) {
                InitializationState.COMPLETE -> onAlreadyConnected()
                else -> {
                    val credentials = getCredentials(networkId)
                    // The token provider is given these credentials before connect starts, so the
                    // token it supplies comes from this credential set.
                    streamTokenProvider.cacheCredentials(credentials)
                    val user = userModel.mapToStreamUser()
                    connect(
                        user,
                        credentials,
                        onSuccess = { streamCredentials, connectionData ->
                            credentialsRepository.saveCredentials(streamCredentials)
                            onNewConnection(connectionData)
                        },
                        onError = {
                            onError(it)
                        },
                    )
                }
            }
        }
    }

    /**
     * Retrieves user credentials from the repository or generates new ones if the existing credentials are missing or invalid.
     * It ensures that valid credentials are always returned by checking their validity and requesting a new one if needed.
     *
     * @param networkId The unique identifier for the current network, used to generate credentials if they are not already available.
     * @return A valid `StreamCredentials` instance, either retrieved from the repository or generated using the provided `networkId`.
     */
    private suspend fun getCredentials(networkId: String): StreamCredentials {
        val credentials = credentialsRepository.loadCredentials()

        // Both conditions must hold: the credentials must be present and hasValidCredentials must
        // be true. Otherwise a new token is requested for networkId, which replaces whatever the
        // repository holds.
        return if (credentials != null && credentialsRepository.hasValidCredentials()) {
            credentials
        } else {
            val streamToken = getStreamTokenUsecase.execute(networkId)
            // The networkId is stored with the token so that later loads keep the network it was
            // issued for.
            StreamCredentials(streamToken.token, streamToken.expiration, networkId)
        }
    }

    /**
     * Handles the connection to the Chat API.
     *
     * This method sets up a connection using the provided user data and token provider. It listens for changes in the initialization state
     * of the chat client and responds accordingly:
     * - If the initialization state is `COMPLETE`, it stops observing further changes.
     * - If the initialization state is `NOT_INITIALIZED`, it triggers the connection process by calling `chatClient.connectUser`.
     *
     * Upon completion of the connection attempt, the appropriate callback (`onSuccess` or `onError`) is invoked with the result.
     *
     * @param user The user data used for the connection.
     * @param streamCredentials The `StreamCredentials` used for the connection.
     * @param onSuccess A callback invoked with the successful connection result.
     * @param onError A callback invoked with the error details if the connection fails.
     */
    private suspend fun connect(
        user: User,
        streamCredentials: StreamCredentials,
        onSuccess: (StreamCredentials, ConnectionData) -> Unit,
        onError: (Error) -> Unit,
    ) {
        // Suspends until the client state reaches COMPLETE, so the caller's lock stays held for
        // the whole attempt. The COMPLETE value is emitted before the flow ends, so the collector
        // sees it. A failed connect also ends the collection, so this returns and the lock is
        // released.
        var failed = false
        chatClient.clientState.initializationState
            .transformWhile {
                emit(it)
                it != InitializationState.COMPLETE && !failed
            }.collect {
                when (it) {
                    InitializationState.COMPLETE -> Unit
                    InitializationState.NOT_INITIALIZED -> {
                        // The call is awaited inside this collector. A failure ends the
                        // collection, so a state that returns to NOT_INITIALIZED afterwards does
                        // not start another connect call.
                        val connect = chatClient.connectUser(user, streamTokenProvider)
                        // The callbacks run inside this collector once the call completes.
                        when (val result = connect.await()) {
                            is Result.Success -> onSuccess(streamCredentials, result.value)
                            is Result.Failure -> {
                                failed = true
                                onError(result.value)
                            }
                        }
                    }
                    else -> Unit
                }
            }
    }

    /**
     * Disconnects the user from the chat client.
     *
     * This method ensures the disconnection process is thread-safe by using a mutex lock.
     * It invokes the `disconnect` method of the `chatClient` with `true` as its first argument.
     */
    override suspend fun disconnectUser() {
        connectionMutex.withLock {
            // Awaiting inside the lock means a following connectUser only reads the client state
            // after the disconnect has finished.
            chatClient.disconnect(true).await()
        }
    }

    /**
     * The mapper sits in the companion object so it can be used without a manager instance.
     */
    companion object {
        /**
         * Maps a UserModel to a StreamUser entity.
         *
         * This extension function converts the UserModel into a StreamUser, transferring essential information
         * such as ID, name, avatar URL, and user preferences (like Do Not Disturb status).
         *
         * @receiver UserModel The user model to map.
         * @return A User instance representing the user as per StreamUser's structure.
         */
        fun UserModel.mapToStreamUser(): User = User(
            id = eid,
            name = name.fullName,
            image = avatarUrlSmall.orEmpty(),
            extraData =
            mutableMapOf<String, Any>(
                "dndEnabled" to isDndEnabled,
            )
        )
    }
}
