/*
 * Turns a domain FileModel into the FileUiModel shown in the file list, formatting size, age and
 * icon through the injected helpers.
 */
package com.vallelix.feature.files.list

import com.vallelix.module.data.model.domain.FileModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.module.data.model.domain.isDirectory
import com.vallelix.ui.models.AuthorState
import com.vallelix.ui.models.mappers.toUiModel
import com.vallelix.usecase.FilesStringProvider
import com.vallelix.util.DateUtil
import com.vallelix.util.file.FileIcon
import com.vallelix.util.file.FileIconUtils

class FilesUiMapper(
    private val filesStringProvider: FilesStringProvider,
    private val dateUtil: DateUtil
) {

    /**
     * The result depends only on the given file and the two injected helpers, so the same input
     * gives equal output while they return the same strings.
     */
    fun mapToFileUiModel(file: FileModel): FileUiModel {
        // A null author name becomes an empty string, and the author state is passed twice,
        // converted by toUiModel and unchanged.
        return FileUiModel(
            title = file.filename,
            fileEid = file.eid,
            mimeType = file.mimeType,
            // Directories have no size to show
            fileSize = file
                .takeIf { !it.isDirectory }
                ?.let { filesStringProvider.getFileSize(it.size) },
            dateCreated = dateUtil.timeSince(file.createdDate.time),
            authorAvatar = file.authorAvatar,
            fileIcon = FileIconUtils.getFileIcon(file.mimeType),
            url = file.fileUrl,
            authorEid = file.authorEid,
            authorName = file.authorName?.fullName ?: "",
            isExternalAuthor = file.isExternalAuthor,
            authorState = file.authorState.toUiModel(),
            authorUserState = file.authorState
        )
    }
}
