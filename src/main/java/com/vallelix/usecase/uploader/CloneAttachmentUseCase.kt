/*
 * Clones a network attachment via the file service, returning the eid from the response.
 */
package com.vallelix.usecase.uploader

import com.vallelix.api.webservice.FileService

class CloneAttachmentUseCase(private val fileService: FileService) {
    suspend fun execute(networkEid: String, attachmentEid: String): String =
        fileService.cloneAttachment(networkEid, attachmentEid).eid
}
