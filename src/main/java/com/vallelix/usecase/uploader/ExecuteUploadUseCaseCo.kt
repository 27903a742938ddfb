/*
 * Runs one stored upload to the server as a coroutine on the IO dispatcher. The upload is read
 * from the repository, and the repository is told when it starts, finishes or fails. The file goes
 * up as a multipart "file" part, with an optional "type" form field. Any failure is returned
 * inside the Result, except cancellation, which is rethrown.
 */
package com.vallelix.usecase.uploader

import android.net.Uri
import com.vallelix.api.webservice.FileService
import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.domain.UploadModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class ExecuteUploadUseCaseCo(
    private val api: FileService,
    private val fileRequestBodyFactory: FileRequestBodyFactory,
    private val uploadRepository: UploadRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    suspend fun execute(networkId: String, uploadId: Long): Result<Any> {
        return runCatching {
            withContext(ioDispatcher) {
                // firstOrNull suspends until the flow emits an upload that is Scheduled or Failed.
                // If the flow completes with none, the call returns uploadId as a success without
                // uploading.
                val upload = uploadRepository.getUploadByIdFlow(uploadId)
                    .filterSome()
                    .filter { upload ->
                        upload.state is UploadModel.State.Scheduled ||
                            upload.state is UploadModel.State.Failed
                    }
                    .firstOrNull() ?: return@withContext uploadId
                // The upload is marked as started before the type check, so a mismatch below still
                // passes through onStarted and then onFailed.
                uploadRepository.onStarted(uploadId)
                val mimeTypeAndUploadTypeCompatible =
                    checkMimeTypeAndUploadTypeCompatibility(upload.mimeType, upload.uploadType)
                // For example, uploadType "image" with mimeType "video/mp4" fails the check. The
                // IllegalArgumentException becomes a failed Result.
                if (!mimeTypeAndUploadTypeCompatible) {
                    throw IllegalArgumentException()
                }
                val fileRequestBody = fileRequestBodyFactory.getBody(upload.uri, upload.mimeType)
                val multipartBody = MultipartBody.Part.createFormData(
                    "file",
                    upload.name,
                    fileRequestBody
                )

                // The "type" field is sent only when uploadType is non-null; otherwise the part
                // map is empty.
                val uploadTypeRequestBody = upload.uploadType?.toRequestBody(MultipartBody.FORM)
                val body = uploadTypeRequestBody?.let {
                    mapOf("type" to it)
                } ?: mapOf()

                // The file name is URI-encoded for the path argument, but the multipart part keeps
                // the raw name. The eid of the returned record is stored through onFinished.
                val fileRecord = api.uploadFileCo(networkId, Uri.encode(upload.name), multipartBody, body)
                uploadRepository.onFinished(uploadId, fileRecord.eid)
            }
        }.onFailure {
            // Runs for any failure, including a mismatched mime type, a network error or the
            // caller's cancellation, after onStarted may already have been called; a cancellation
            // is then passed on to the caller.
            uploadRepository.onFailed(uploadId)
            if (it is CancellationException) throw it
        }
    }

    /**
     * Only "video" and "image" are constrained, by MIME prefix; any other value, including null,
     * is accepted.
     */
    private fun checkMimeTypeAndUploadTypeCompatibility(mimeType: String, uploadType: String?): Boolean =
        when (uploadType) {
            "video" -> mimeType.startsWith("video/")
            "image" -> mimeType.startsWith("image/")
            else -> true
        }
}
