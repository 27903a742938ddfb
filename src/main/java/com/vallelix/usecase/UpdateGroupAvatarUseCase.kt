/*
 * Uploads a local image as a group's avatar, then sends that file's eid as the group's new avatar
 * and fetches the group again. uploadAvatarFile turns the callback-based upload into a suspending
 * call that returns the uploaded file's eid. execute then runs three steps in order. If the upload
 * fails, its exception propagates and no group call is made.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.GroupService
import com.vallelix.module.data.model.api.request.UpdateGroupAvatarRequest
import com.vallelix.module.data.model.api.response.ApiObjectResponse
import com.vallelix.module.data.model.api.response.FileUploadResponse
import com.vallelix.module.data.model.domain.LocalAttachment
import com.vallelix.storage.repository.file.FileRepository
import com.vallelix.usecase.group.GetGroupUseCase
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UpdateGroupAvatarUseCase(
    private val fileRepository: FileRepository,
    private val groupService: GroupService,
    private val getGroupUseCase: GetGroupUseCase
) {
    suspend fun execute(networkEid: String, groupEid: String, attachment: LocalAttachment) {
        // Suspends until one of the two upload listeners resumes the coroutine.
        val avatarEid = uploadAvatarFile(networkEid, attachment)

        val updateGroupRequest = UpdateGroupAvatarRequest(ApiObjectResponse(avatarEid, "message"))
        groupService.updateAvatarImage(networkEid, groupEid, updateGroupRequest)
        // Runs only after the avatar update call has returned without throwing.
        getGroupUseCase.execute(networkEid, groupEid)
    }

    private suspend fun uploadAvatarFile(
        networkEid: String,
        avatar: LocalAttachment
    ): String = suspendCancellableCoroutine { continuation ->
        val uploadListener = object : FileRepository.FileUploadListener {
            override fun onSuccess(response: FileUploadResponse) {
                // A result arriving after cancellation, or after the other listener has already
                // resumed, is dropped, because resuming a continuation twice throws
                // IllegalStateException.
                if (continuation.isActive) {
                    continuation.resume(response.eid)
                }
            }
        }

        val errorListener = object : FileRepository.ErrorListener {
            override fun onFailure(throwable: Throwable) {
                if (continuation.isActive) {
                    continuation.resumeWithException(throwable)
                }
            }
        }
        fileRepository.uploadFile(networkEid, avatar, uploadListener, errorListener, "avatar")
        // Cancelling the calling coroutine cancels the in-flight upload for this same attachment.
        continuation.invokeOnCancellation {
            fileRepository.cancelUpload(avatar)
        }
    }
}
