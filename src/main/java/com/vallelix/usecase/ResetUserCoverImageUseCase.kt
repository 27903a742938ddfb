/*
 * Resets the user's cover image through the web service. It then loads that user again through the
 * legacy callback repository and saves the converted result in the new repository. The reset call
 * comes first so that the reload returns the user with the default cover.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.UserService
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.storage.repository.UserRepository
import com.vallelix.util.DateTimeProvider
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import com.vallelix.storage.repository.user.UserRepository as UserRepositoryLegacy

/** Puts the user's cover image back to the default, then reloads and stores the user. */
class ResetUserCoverImageUseCase(
    private val userRepository: UserRepository,
    private val userRepositoryLegacy: UserRepositoryLegacy,
    private val userService: UserService,
    private val dateTimeProvider: DateTimeProvider,
) {
    suspend operator fun invoke(networkEid: String, userEid: String) {
        // Must finish before the reload, or the stored user could still show the old cover.
        userService.resetCoverImage(networkEid, userEid)
        // Passes the device zone id, such as "Europe/Amsterdam". A null error becomes an
        // IllegalStateException naming the user.
        val user = suspendCoroutine { continuation ->
            userRepositoryLegacy.getUser(
                networkEid,
                userEid,
                dateTimeProvider.getDefaultZoneId().id,
                { continuation.resume(it) },
                { continuation.resumeWithException(it ?: IllegalStateException("user $userEid not loaded")) }
            )
        }
        // Skipped when the load fails, because the exception leaves this function first.
        userRepository.saveUser(user.toModel())
    }
}
