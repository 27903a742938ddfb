package com.vallelix.usecase.uploader

import com.vallelix.dagger.IoDispatcher
import com.vallelix.util.FileHelper
import com.vallelix.util.helper.MimeTypeHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

class StartUploadUseCaseCo(
    private val uploadRepository: UploadRepository,
    private val mimeTypeHelper: MimeTypeHelper,
    private val executeUploadUseCase: ExecuteUploadUseCaseCo,
    private val fileHelper: FileHelper,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Starts an upload after getting all necessary info from the uri
     * If the given uri is already known, return the old upload id instead of scheduling a new upload
     * @param fileUri local uri of the file, is also used as identifier
     * @param uploadType optionally specify the type of upload (e.g. image)
     * @return The id of the existing upload or of the upload which was scheduled
     */
    suspend fun execute(fileUri: String, networkId: String, messageId: String, uploadType: String? = null): Long {
        // Dedup is per message: only the first emission of the message's uploads is read, and a
        // null emission or no matching uri falls through to a new upload.
        val existingUpload = uploadRepository.getUploadByMessageIdFlow(messageId).firstOrNull()?.firstOrNull { it.uri == fileUri }
        return existingUpload?.id ?: startUpload(networkId, fileUri, messageId, uploadType)
    }

    /**
     * All file and repository work runs on the IO dispatcher.
     */
    private suspend fun startUpload(networkId: String, fileUri: String, messageId: String, uploadType: String?) =
        withContext(ioDispatcher) {
            val (fileName, sizeBytes) = mimeTypeHelper.getFileNameAndSizeBytes(fileUri)
            val mimeType = mimeTypeHelper.getMimeType(fileUri)

            // Dimensions are read only when uploadType is exactly "image"; any other or null type
            // stores null width and height.
            val (width, height) = if (uploadType == "image") {
                fileHelper.getImageWidthAndHeightFromUri(fileUri)
            } else {
                Pair(null, null)
            }

            // The upload is saved before it is executed, so the id passed to executeUploadUseCase
            // already exists in the repository and is the value returned.
            uploadRepository.saveNewUpload(
                fileUri,
                messageId,
                fileName,
                sizeBytes,
                mimeType,
                uploadType,
                width,
                height
            ).also {
                executeUploadUseCase.execute(networkId, it)
            }
        }
}
