/*
 * Cancels an upload by deleting its repository record by id.
 */
package com.vallelix.usecase.uploader

class CancelUploadUseCaseCo(
    private val uploadRepository: UploadRepository,
) {
    fun execute(uploadId: Long) {
        uploadRepository.deleteUpload(uploadId)
    }
}
