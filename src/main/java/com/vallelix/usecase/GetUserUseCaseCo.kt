/*
 * Fetches users through a callback-based repository and bridges it to coroutines, either as a
 * one-shot flow or as a suspending call. Both paths store the result in the coroutine-side user
 * repository. The suspending path also records presence and DND state, and refreshes the stored
 * active user when the fetched user is the current one.
 */
package com.vallelix.usecase

import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.service.Status
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.PresenceDndRepository
import com.vallelix.storage.repository.user.UserRepository
import com.vallelix.util.DateTimeProvider
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import javax.inject.Inject
import kotlin.coroutines.suspendCoroutine
import com.vallelix.storage.repository.UserRepository as UserRepositoryCo

class GetUserUseCaseCo @Inject constructor(
    private val userRepositoryCo: UserRepositoryCo,
    private val userRepository: UserRepository,
    private val dateTimeProvider: DateTimeProvider,
    private val presenceDndRepository: PresenceDndRepository,
    private val dbHandler: IDBHandler
) {
    fun getActiveUser(): UserResponse? {
        return userRepository.getCurrentUser()
    }

    /**
     * Emits at most one user and then completes; a failure closes the flow with that error.
     */
    fun getUserFlow(networkEid: String?, userEid: String?) = callbackFlow {
        userRepository.getUser(
            networkEid,
            userEid,
            dateTimeProvider.getDefaultZoneId().id,
            {
                userRepositoryCo.saveUser(it.toModel())
                trySend(it)
                close()
            },
            { close(it) }
        )

        // Keeps the producer open until a callback closes the channel; without it, the flow would
        // end before the callback runs.
        awaitClose()
    }

    suspend fun getUser(networkEid: String?, userEid: String?): UserResponse {
        val network = dbHandler.getNetwork(networkEid)
        // A missing network or feature flag counts as online.
        val isOnline = network?.features?.userOnlineStatus ?: true

        val response = suspendCoroutine<UserResponse> { continuation ->
            userRepository.getUser(
                networkEid,
                userEid,
                dateTimeProvider.getDefaultZoneId().id,
                UserSuccessListener(continuation),
                UserErrorListener(continuation)
            )
        }

        response.presenceStatus?.let {
            // If online status is disabled for the network, presence becomes Unknown and DND
            // becomes false, whatever the server returned.
            val status = if (isOnline) {
                Status.fromString(it, null)
            } else {
                Status.Unknown
            }
            presenceDndRepository.saveUserPresence(response.eid, status)
        }
        response.dnd?.let { presenceDndRepository.saveUserDnd(response.eid, it.dndEnabled && isOnline) }

        userRepositoryCo.saveUser(response.toModel())

        if (response.eid == getActiveUser()?.eid) {
            dbHandler.replaceUser(response, true)
        }

        return response
    }
}
