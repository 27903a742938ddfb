/*
 * Replaces the current user's avatar by uploading a local file and then sending a profile update
 * that carries the uploaded file's eid. updateUserAvatar chains these two callback-based steps and
 * reports either outcome through Listener. updateUserAvatarCo wraps the same flow for coroutines
 * and discards the returned user. The profile request is built from the repository's current user
 * at the moment the upload succeeds, not when the call starts.
 */
package com.vallelix.usecase

import com.vallelix.module.data.model.api.request.UserProfileRequest
import com.vallelix.module.data.model.api.response.ApiObjectResponse
import com.vallelix.module.data.model.api.response.FileUploadResponse
import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.domain.LocalAttachment
import com.vallelix.storage.repository.file.FileRepository
import com.vallelix.storage.repository.user.UserRepository
import com.vallelix.util.DateTimeProvider
import com.vallelix.util.Logger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class UpdateUserAvatarUseCase(
    private val fileRepository: FileRepository,
    private val userRepository: UserRepository,
    private val dateTimeProvider: DateTimeProvider,
    private val logger: Logger
) {
    init {
        logger.setTag(TAG)
    }

    /**
     * Receives either the updated user or a failure; the throwable can be null, and the coroutine
     * wrapper replaces null with a generic exception.
     */
    interface Listener {
        fun onSuccess(user: UserResponse)
        fun onFailure(throwable: Throwable?)
    }

    /**
     * A coroutine version of [updateUserAvatar] that suspends until the operation completes.
     * Resumes with Unit on success, or throws an exception on failure.
     */
    suspend fun updateUserAvatarCo(networkEid: String, attachment: LocalAttachment): Unit =
        suspendCoroutine { continuation ->
            updateUserAvatar(
                networkEid,
                attachment,
                object : Listener {
                    override fun onSuccess(user: UserResponse) {
                        // The updated user is dropped; callers of the suspending version only
                        // learn that the update finished.
                        continuation.resume(Unit)
                    }

                    override fun onFailure(throwable: Throwable?) {
                        continuation.resumeWithException(throwable ?: Exception("Something went wrong when updating user avatar"))
                    }
                }
            )
        }

    /**
     * Returns immediately, and the result arrives only through the listener. A failure in either
     * the upload or the profile step reaches listener.onFailure. Unlike the group avatar flow, it
     * registers no cancellation.
     */
    fun updateUserAvatar(networkEid: String, attachment: LocalAttachment, listener: Listener) {
        // 1. Upload avatar file
        fileRepository.uploadFile(networkEid, attachment, object : FileRepository.FileUploadListener {
            override fun onSuccess(response: FileUploadResponse) {
                // 2. Set user profile with new avatar
                updateUser(networkEid, response.eid, listener)
            }
        }, object : FileRepository.ErrorListener {
            override fun onFailure(throwable: Throwable) {
                listener.onFailure(throwable)
            }
        }, "avatar")
    }

    /**
     * Requires a current user. If there is none, it reports the problem through the logger and
     * fails the listener without sending any request.
     */
    private fun updateUser(networkEid: String, avatarEid: String, listener: Listener) {
        val currentUser = userRepository.currentUser

        if (currentUser == null) {
            logger.report("No current user found when updating avatar")
            listener.onFailure(Exception("No current user found when updating avatar"))
            return
        }

        // Carries the current user's eid, type, birthday and languages alongside the new avatar
        // reference.
        val updateUserRequest = UserProfileRequest(
            currentUser.eid,
            currentUser.type,
            birthday = currentUser.birthday,
            languages = currentUser.languages,
            avatar = ApiObjectResponse(avatarEid, "message")
        )

        // The id string of the provider's default zone is sent with the profile update.
        val timezone = dateTimeProvider.getDefaultZoneId().id
        userRepository.updateUserInfo(networkEid, updateUserRequest, timezone, { user ->
            listener.onSuccess(user!!)
        }, { throwable ->
            listener.onFailure(throwable)
        })
    }

    companion object {
        private val TAG: String = UpdateUserAvatarUseCase::class.java.simpleName
    }
}
