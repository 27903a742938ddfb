/*
 * Turns the callback-based file upload into a cancellable suspend function. The function returns
 * an UploadCoverImageResults value instead of throwing, with success carrying the uploaded file's
 * eid and failure carrying the throwable.
 */
package com.vallelix.usecase

import com.vallelix.feature.header.UploadCoverImageResults
import com.vallelix.module.data.model.api.response.FileUploadResponse
import com.vallelix.module.data.model.domain.LocalAttachment
import com.vallelix.storage.repository.file.FileRepository
import kotlinx.coroutines.suspendCancellableCoroutine

class UploadCoverImageUseCase(private val fileRepository: FileRepository) {

    interface Listener {
        fun onSuccess(coverEid: String)
        fun onFailure(throwable: Throwable)
    }

    suspend fun uploadImage(
        networkEid: String,
        attachment: LocalAttachment,
        headerType: String?,
    ): UploadCoverImageResults {
        // Both listeners resume normally, so upload errors come back as UploadCoverImageError
        // values rather than exceptions, and callers branch on the result type.
        return suspendCancellableCoroutine { cont ->
            val inProgressCall = fileRepository.uploadFile(
                networkEid = networkEid,
                attachment = attachment,
                listener = object : FileRepository.FileUploadListener {
                    override fun onSuccess(response: FileUploadResponse) {
                        // The empty onCancellation handler means a result arriving after
                        // cancellation is simply dropped.
                        cont.resume(UploadCoverImageResults.UploadCoverImageDone(response.eid)) { _, _, _ -> }
                    }
                },
                errorListener = object : FileRepository.ErrorListener {
                    override fun onFailure(throwable: Throwable) {
                        cont.resume(UploadCoverImageResults.UploadCoverImageError(throwable)) { _, _, _ -> }
                    }
                },
                type = headerType
            )

            // Cancelling the waiting coroutine cancels the in-flight upload call returned by
            // uploadFile.
            cont.invokeOnCancellation { inProgressCall.cancel() }
        }
    }
}
