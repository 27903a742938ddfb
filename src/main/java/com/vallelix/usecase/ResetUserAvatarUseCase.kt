/*
 * Resets the active user's avatar and stores the result. It takes the current active user's eid
 * from the new repository and asks the legacy callback-based repository to do the reset. The user
 * it returns is converted and saved back through the new repository.
 */
package com.vallelix.usecase

import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.storage.repository.UserRepository
import com.vallelix.util.DateTimeProvider
import kotlinx.coroutines.flow.first
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import com.vallelix.storage.repository.user.UserRepository as UserRepositoryLegacy

/** Puts the user's avatar back to the default and stores the reloaded user. */
class ResetUserAvatarUseCase(
    private val userRepository: UserRepository,
    private val userRepositoryLegacy: UserRepositoryLegacy,
    private val dateTimeProvider: DateTimeProvider,
) {
    suspend fun execute(networkEid: String) {
        // Suspends until the active-user flow emits a value that passes filterSome, then uses only
        // that first one. If the flow completes without one, first() throws
        // NoSuchElementException.
        val userEid = userRepository.getActiveUserFlow().filterSome().first().eid
        // Bridges the legacy callbacks into this coroutine. A null error becomes an
        // IllegalStateException naming the user. Resuming the continuation twice would throw.
        val user = suspendCoroutine { continuation ->
            userRepositoryLegacy.resetAvatar(
                networkEid,
                userEid,
                dateTimeProvider.getDefaultZoneId().id,
                { continuation.resume(it) },
                { continuation.resumeWithException(it ?: IllegalStateException("avatar of $userEid not reset")) }
            )
        }
        // Reached only on success; on error nothing is saved.
        userRepository.saveUser(user.toModel())
    }
}
