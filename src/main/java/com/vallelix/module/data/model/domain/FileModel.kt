/*
 * Declares the read-only properties of a file entry, combining attachment, date and author views
 * with a child count, path and trashed flag.
 */
package com.vallelix.module.data.model.domain

interface FileModel : FileAttachmentModel, HasDateModel, HasAuthorModel, HasUserAuthorModel {
    val numChildren: Int
    val filename: String
    val fileUrl: String?
    val extension: String
    val hasSubfolders: Boolean
    val path: List<PathItem>
    val trashed: Boolean

    data class PathItem(
        val eid: String,
        val name: String,
    )
}
