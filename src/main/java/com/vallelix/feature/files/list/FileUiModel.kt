/*
 * Display data for one file in the list, holding its own metadata plus the author fields required
 * by HasAuthor, HasUserAuthor and HasAvatar.
 */
package com.vallelix.feature.files.list

import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.models.AuthorState
import com.vallelix.ui.models.HasAuthor
import com.vallelix.ui.models.HasAvatar
import com.vallelix.ui.models.HasUserAuthor
import com.vallelix.util.file.FileIcon

/**
 * Size and creation date are held as strings ready for display; fileSize, url and authorEid may be
 * null.
 */
data class FileUiModel(
    val title: String,
    val fileEid: String,
    val mimeType: String,
    val fileSize: String?,
    val dateCreated: String,
    val url: String?,
    val fileIcon: FileIcon,
    override val authorEid: String?,
    override val authorName: String,
    override val authorState: AuthorState,
    override val authorUserState: UserModel.UserState,
    override val isExternalAuthor: Boolean,
    override val authorAvatar: String
) : HasAuthor, HasUserAuthor, HasAvatar
