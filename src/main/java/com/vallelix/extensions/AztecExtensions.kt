/*
 * Reads media-related values from Aztec element attributes by key, each returning null when the
 * attribute is absent.
 */
package com.vallelix.extensions

import org.wordpress.aztec.AztecAttributes

const val HLS_URL = "hls_url"

const val FILE_URL = "file_url"

const val FILE_NAME = "file_name"

val AztecAttributes.srcUrl: String?
    get() = getValue("src")

/**
 * Falls back to the source URL when no poster attribute is present.
 */
val AztecAttributes.videoThumbnailUrl: String?
    get() = getValue("poster") ?: getValue("src")

val AztecAttributes.videoEid: String?
    get() = getValue("data-eid")

val AztecAttributes.hlsUrl: String?
    get() = getValue(HLS_URL)

val AztecAttributes.fileUrl: String?
    get() = getValue(FILE_URL)

val AztecAttributes.fileName: String?
    get() = getValue(FILE_NAME)
