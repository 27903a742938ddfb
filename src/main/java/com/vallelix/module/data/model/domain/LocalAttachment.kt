/*
 * Holds the mutable state of one attachment. Its type tells whether it was captured, selected or
 * came from the network, and whether it is an image, a video or another file. Every other field is
 * optional and starts as null.
 */
package com.vallelix.module.data.model.domain

import android.net.Uri
import java.io.File

data class LocalAttachment @JvmOverloads constructor(
    var type: Type,
    var file: File? = null,
    var fileName: String? = null,
    var fileSize: String? = null,
    var mimeType: String? = null,
    var uploadedFileEid: String? = null,
    var fileUri: Uri? = null,
    var fileUrl: String? = null,
    var thumbnailUri: Uri? = null,
    var thumbnailUrl: String? = null
) {
    enum class Type {
        CAPTURED_IMAGE_FILE,
        NETWORK_IMAGE_FILE,
        NETWORK_NONIMAGE_FILE,
        NETWORK_VIDEO_FILE,
        SELECTED_IMAGE_FILE,
        SELECTED_NONIMAGE_FILE,
        SELECTED_VIDEO_FILE
    }

    /**
     * Prefers the thumbnail and falls back to the file URI; it yields null only when both are
     * null.
     */
    fun getThumbnailOrFileUri(): Uri? = thumbnailUri ?: fileUri
}
