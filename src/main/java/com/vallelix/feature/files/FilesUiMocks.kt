/*
 * Builds a FileUiModel for previews and tests, with a fixed default for every field except the
 * file id.
 */
package com.vallelix.feature.files

import com.vallelix.feature.files.list.FileUiModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.models.AuthorState
import com.vallelix.util.file.FileIconUtils

object FilesUiMocks {
    /**
     * Only fileEid is required. Callers override just the fields a case needs, for example passing
     * null for fileSize or url to exercise the nullable branches of the model.
     */
    fun createFileUiModel(
        fileEid: String,
        title: String = "Document.pdf",
        mimeType: String = "application/pdf",
        fileSize: String? = "1.2 MB",
        dateCreated: String = "2024-01-01",
        url: String? = "https://example.com/files/file_123",
        authorEid: String? = "user_456",
        authorName: String = "John Doe",
        authorState: AuthorState = AuthorState.ACTIVE,
        authorUserState: UserModel.UserState = UserModel.UserState.ACTIVE,
        isExternalAuthor: Boolean = false,
        authorAvatar: String = "https://example.com/avatars/user_456.png"
    ): FileUiModel {
        // The icon is derived from mimeType, not taken as a parameter, so an overridden MIME type
        // always gets the icon FileIconUtils picks for it.
        val fileIcon = FileIconUtils.getFileIcon(mimeType)

        return FileUiModel(
            title = title,
            fileEid = fileEid,
            mimeType = mimeType,
            fileSize = fileSize,
            dateCreated = dateCreated,
            url = url,
            fileIcon = (fileIcon),
            authorEid = authorEid,
            authorName = authorName,
            authorState = authorState,
            authorUserState = authorUserState,
            isExternalAuthor = isExternalAuthor,
            authorAvatar = authorAvatar
        )
    }
}
