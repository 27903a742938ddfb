/*
 * Builds a file attachment from a message response's file, taking the created date from
 * LegacyHasDateModel and the author details from the embedded author converted by toModel.
 * Equality covers the date and the file fields but never the author.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

class LegacyFileModel(message: MessageResponse) : FileModel,
    HasDateModel by LegacyHasDateModel(message) {

    /**
     * A response without a file throws here at construction.
     */
    private val file = message.file!!
    private val authorModel = message.embedded?.author?.toModel()

    override val extension: String = file.extension
    override val filename: String = file.filename
    override val hasSubfolders: Boolean = file.hasSubfolders
    override val mimeType: String = file.mimeType
    /**
     * name is always the same value as filename.
     */
    override val name: String = file.filename
    override val numChildren: Int = file.numChildren
    override val size: Long = file.size
    override val trashed: Boolean = file.isTrashed
    /**
     * A blank URL is stored as null, so "" and "  " both read as no URL.
     */
    override val fileUrl: String? = file.fileUrl?.takeUnless { it.isBlank() }
    /**
     * Each path entry keeps only its eid and name; a missing path gives an empty list rather than
     * null.
     */
    override val path: List<FileModel.PathItem> =
        file.path?.map { pathItem ->
            FileModel.PathItem(pathItem.eid, pathItem.name)
        } ?: emptyList()
    override val authorEid: String? = authorModel?.eid
    override val authorAvatar: String = authorModel?.avatarUrlSmall.orEmpty()
    override val authorName: UserModel.Name? = authorModel?.name
    override val authorPronouns: PronounsModel? = authorModel?.pronouns
    /**
     * When no author is embedded, the state defaults to ACTIVE, isExternalAuthor to false and the
     * avatar to "", while eid, name and pronouns stay null.
     */
    override val authorState: UserModel.UserState = authorModel?.userState ?: UserModel.UserState.ACTIVE
    override val isExternalAuthor: Boolean = authorModel?.isExternal ?: false

    /**
     * The author fields are left out, so the same file with different authors compares equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LegacyFileModel

        if (createdDate != other.createdDate) return false
        if (extension != other.extension) return false
        if (filename != other.filename) return false
        if (hasSubfolders != other.hasSubfolders) return false
        if (mimeType != other.mimeType) return false
        if (name != other.name) return false
        if (numChildren != other.numChildren) return false
        if (size != other.size) return false
        if (trashed != other.trashed) return false
        if (fileUrl != other.fileUrl) return false
        if (path != other.path) return false

        return true
    }

    /**
     * createdDate is left out here although equals checks it. Because the hash is built from a
     * subset of the compared fields, equal objects still get equal hashes.
     */
    override fun hashCode(): Int {
        var result = extension.hashCode()
        result = 31 * result + filename.hashCode()
        result = 31 * result + hasSubfolders.hashCode()
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + numChildren
        result = 31 * result + size.hashCode()
        result = 31 * result + trashed.hashCode()
        result = 31 * result + (fileUrl?.hashCode() ?: 0)
        result = 31 * result + path.hashCode()
        return result
    }
}
