/*
 * Holds one composer attachment's display data and computes its type flags and deletability once,
 * when the object is constructed.
 */
package com.vallelix.feature.compose.message

import com.vallelix.util.file.FileIcon

data class ComposeAttachmentUiModel(
    val id: String,
    val isUploadInProgress: Boolean,
    val size: String,
    val name: String,
    val previewUri: String,
    val type: AttachmentType,
    val isNewUpload: Boolean,
    val giphyId: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val fileIcon: FileIcon? = null
) {
    val isImage = type == AttachmentType.IMAGE
    val isVideo = type == AttachmentType.VIDEO
    val isGif = giphyId != null
    /**
     * A video can be deleted only while isNewUpload is true, but images and files can always be
     * deleted.
     */
    val canDelete = isNewUpload || type != AttachmentType.VIDEO

    enum class AttachmentType {
        VIDEO, IMAGE, FILE,
    }

    companion object
}
