/*
 * Models a list of featured links, each of which may carry a modification date, a value and
 * attached file details.
 */
package com.vallelix.module.data.model.api.response

import java.util.Date

data class FeaturedResponse(
    val links: List<Link>
) {
    /**
     * dateModified, fileInfo and value are nullable, while linkId, linkType and title are declared
     * non-null.
     */
    data class Link(
        val dateModified: Date?,
        val fileInfo: FileInfo?,
        val linkId: Long,
        val linkType: String,
        val title: String,
        val value: String?
    ) {
        data class FileInfo(
            val EID: String,
            val mimeType: String,
            val originalName: String,
            val size: Long,
            val url: String
        )
    }
}
