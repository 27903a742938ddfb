/*
 * Classifies MIME type strings by exact match or a "video/" prefix; every check is case-sensitive,
 * so "IMAGE/PNG" matches none of them.
 */
package com.vallelix.module.data.other

/**
 * A null mimeType returns false because the array holds no null.
 */
internal fun isImageMimeTypeSupported(mimeType: String?): Boolean {
    return mimeType in arrayOf(
        "image/gif",
        "image/jpeg",
        "image/jp2",
        "image/bmp",
        "image/png",
        "image/webp",
        "image/heic",
        "image/heif",
    )
}

internal fun isVideoMimeType(mimeType: String): Boolean = mimeType.startsWith("video/")

internal fun isDirectoryMimeType(mimeType: String): Boolean = mimeType == "inode/directory"

internal fun isGifMimeType(mimeType: String): Boolean = mimeType == "image/gif"
