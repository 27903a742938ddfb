/*
 * Runs one scheduled upload: waits until its repository record is Scheduled, marks it started,
 * checks type compatibility, posts the file as multipart form data, then records success with the
 * returned eid or failure. Errors are swallowed after being recorded.
 */
package com.vallelix.usecase.uploader

import com.gojuno.koptional.rxjava3.filterSome
import com.vallelix.api.webservice.FileService
import com.vallelix.dagger.IoScheduler
import com.vallelix.dagger.NewThreadScheduler
import com.vallelix.module.data.model.domain.UploadModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class ExecuteUploadUseCase(
    private val api: FileService,
    private val fileRequestBodyFactory: FileRequestBodyFactory,
    private val uploadRepository: UploadRepository,
    @IoScheduler private val ioScheduler: Scheduler,
    @NewThreadScheduler private val executeUploadScheduler: Scheduler,
) {
    fun execute(networkId: String, uploadId: Long): Completable = uploadRepository
        .observeUploadById(uploadId)
        .filterSome()
        .filter { it.state is UploadModel.State.Scheduled }
        .firstOrError()
        .doOnSuccess { uploadRepository.onStarted(uploadId) }
        .flatMap { upload ->
            if (!checkMimeTypeAndUploadTypeCompatibility(upload.mimeType, upload.uploadType)) {
                // E.g. uploadType "image" with mimeType "video/mp4" fails here, marking the upload
                // failed without any request.
                return@flatMap Single.error(IllegalArgumentException())
            }

            api.uploadFile(
                networkEid = networkId,
                fileName = upload.name,
                filePart = MultipartBody.Part.createFormData(
                    "file",
                    upload.name,
                    fileRequestBodyFactory.getBody(upload.uri, upload.mimeType),
                ),
                params = upload.uploadType?.let { mapOf("type" to it.toRequestBody(MultipartBody.FORM)) } ?: emptyMap(),
            ).subscribeOn(executeUploadScheduler)
        }
        .observeOn(ioScheduler)
        .doOnSuccess { uploadRepository.onFinished(uploadId, it.eid) }
        .doOnError { uploadRepository.onFailed(uploadId) }
        .ignoreElement()
        .onErrorComplete()

    private fun checkMimeTypeAndUploadTypeCompatibility(mimeType: String, uploadType: String?): Boolean = when {
        uploadType == "video" -> mimeType.startsWith("video/")
        uploadType == "image" -> mimeType.startsWith("image/")
        else -> true
    }
}
