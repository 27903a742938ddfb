/*
 * Returns an upload id for a file attached to a message, creating and running a new upload only
 * when needed. The first emission of the message's uploads is searched for one with the same URI.
 * A match yields its id at once, without starting anything. Otherwise the file's name, size and
 * MIME type are read, a new record is saved, and the id is emitted after the upload step
 * completes.
 */
package com.vallelix.usecase.uploader

import com.vallelix.module.data.model.domain.UploadModel
import com.vallelix.util.helper.MimeTypeHelper
import io.reactivex.rxjava3.core.Single

class StartUploadUseCase(
    private val uploadRepository: UploadRepository,
    private val mimeTypeHelper: MimeTypeHelper,
    private val executeUploadUseCase: ExecuteUploadUseCase
) {

    fun execute(
        fileUri: String,
        networkId: String,
        messageId: String,
        uploadType: String? = null
    ): Single<Long> {
        // firstOrError takes only the current snapshot of uploads. If the stream ends before
        // emitting anything, the Single fails with an error.
        return uploadRepository.observeUploadByMessageId(messageId)
            .firstOrError()
            .flatMap { models ->
                models.find { model -> model.uri == fileUri }
                    ?.let { existingModel -> Single.just(existingModel.id) }
                    ?: run {
                        startUpload(networkId, fileUri, messageId, uploadType)
                    }
            }
    }

    private fun startUpload(
        networkId: String,
        fileUri: String,
        messageId: String,
        uploadType: String?
    ): Single<Long> {
        return Single
            .fromCallable {
                // These helper calls run when the Single is subscribed, on whatever scheduler the
                // caller subscribes on.
                val (name, totalBytes) = mimeTypeHelper.getFileNameAndSizeBytes(fileUri)
                val mimeType = mimeTypeHelper.getMimeType(fileUri)
                // The id returned by saveNewUpload is the value later emitted by the Single.
                uploadRepository.saveNewUpload(
                    fileUri = fileUri,
                    messageId = messageId,
                    name = name,
                    size = totalBytes,
                    mimeType = mimeType,
                    uploadType = uploadType
                )
            }
            .flatMap { uploadId ->
                executeUploadUseCase.execute(networkId = networkId, uploadId = uploadId)
                    .toSingleDefault(uploadId)
            }
    }
}
