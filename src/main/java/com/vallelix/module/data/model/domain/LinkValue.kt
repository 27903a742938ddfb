/*
 * Models a link as exactly one of two cases, a file with its metadata or a plain URL, both
 * carrying a link id.
 */
package com.vallelix.module.data.model.domain

sealed class LinkValue {
    data class FileModel(
        val linkId: Long,
        val fileEid: String,
        val originalName: String,
        val mimeType: String,
        val url: String,
        val dateModified: Long,
        val size: Long
    ) : LinkValue()

    data class UrlModel(val linkId: Long, val url: String) : LinkValue()
}
