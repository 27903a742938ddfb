/*
 * Uploads a local image and then sets the uploaded file's eid as the current user's cover,
 * reporting back through a callback Listener. The callback path runs fileRepository.uploadFile,
 * whose success hands the new eid to updateUser, which sends the profile update through
 * userRepository.updateUserInfo and relays that result to the caller's listener. executeCo skips
 * the upload and applies an already known cover eid, bridging the same private updateUser into a
 * coroutine. Both paths depend on userRepository.currentUser being set when the update step runs.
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
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class UpdateUserCoverUseCase(
    private val fileRepository: FileRepository,
    private val userRepository: UserRepository,
    private val dateTimeProvider: DateTimeProvider,
) {
    interface Listener {
        fun onSuccess(user: UserResponse)
        fun onFailure(throwable: Throwable)
    }

    /**
     * The two steps are strictly ordered: the profile update is sent only after the upload
     * succeeds, and an upload error goes straight to listener.onFailure with no update attempted.
     */
    fun uploadAndUpdateUserCover(
        networkEid: String,
        attachment: LocalAttachment,
        listener: Listener,
    ) {
        fileRepository.uploadFile(networkEid, attachment, object : FileRepository.FileUploadListener {
            override fun onSuccess(response: FileUploadResponse) {
                // The server-assigned eid of the uploaded file becomes the cover eid.
                updateUser(networkEid, response.eid, listener)
            }
        }, object : FileRepository.ErrorListener {
            override fun onFailure(throwable: Throwable) {
                listener.onFailure(throwable)
            }
        })
    }

    /**
     * When there is no current user, updateUser reports a failure to the listener, so this
     * coroutine resumes with an exception.
     */
    suspend fun executeCo(networkEid: String, coverEid: String): Unit =
        suspendCoroutine { continuation ->
            updateUser(networkEid, coverEid, object : Listener {
                // The returned user is dropped, so coroutine callers only learn that the update
                // finished and must read the user again if they need it.
                override fun onSuccess(user: UserResponse) {
                    continuation.resume(Unit)
                }

                override fun onFailure(throwable: Throwable) {
                    continuation.resumeWithException(throwable)
                }
            })
        }

    // Reports a failure to the listener when there is no current user.
    private fun updateUser(networkEid: String, coverEid: String, listener: Listener) {
        val user = userRepository.currentUser
            ?: return listener.onFailure(IllegalStateException("No current user"))
        // The cover eid is wrapped with the literal second argument "message", used as it stands.
        val cover = ApiObjectResponse(coverEid, "message")
        // Only these fields are copied from the current user. Any other UserProfileRequest field
        // takes whatever default its constructor gives.
        val userToSend = UserProfileRequest(
            eid = user.eid,
            type = user.type,
            birthday = user.birthday,
            languages = user.languages,
            cover = cover
        )
        // The id of the provider's default zone is sent along with the profile.
        val userTimezone = dateTimeProvider.getDefaultZoneId().id
        // Both callback arguments are force-unwrapped, so a null user or a null throwable from the
        // repository raises a NullPointerException instead of reaching the listener.
        return userRepository.updateUserInfo(networkEid, userToSend, userTimezone, { listener.onSuccess(it!!) }, { listener.onFailure(it!!) })
    }
}
