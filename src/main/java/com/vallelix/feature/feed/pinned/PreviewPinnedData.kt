package com.vallelix.feature.feed.pinned

import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.AuthorState
import com.vallelix.ui.models.Body
import com.vallelix.ui.pinning.PinnedUpdateUiModel
import com.vallelix.util.file.FileIconUtils
import nl.vallelix.libema.R

/** Sample pinned update for the pinned list preview. */
internal val pinnedUpdateUiModel = PinnedUpdateUiModel(
    eid = "pinnedUpdate1",
    recipientTitle = null,
    recipientName = null,
    moreRecipientsCount = null,
    permissions = "",
    timeStamp = 0,
    timeStampDisplay = "",
    isEdited = false,
    body = Body(fullText = "Preview pinned update", isTooLong = false, mentions = emptyList(), maxTextLength = 300),
    authorAvatar = "",
    authorEid = "user1",
    authorName = "Preview author",
    pronoun = null,
    pinInfo = "",
    pinInfoAnnotatedString = null,
    borderVisible = false,
    attachments = emptyList(),
    restrictionState = RestrictableModel.State.OPEN,
    translation = null,
    isTranslationActive = false,
    authorState = AuthorState.ACTIVE,
    authorUserState = UserModel.UserState.ACTIVE,
    isExternalAuthor = false,
)

/** Sample pinned update with one image in an image group, for the media previews. */
internal val samplePinnedUpdateWithImage = pinnedUpdateUiModel.copy(
    attachments = listOf(
        AttachmentUiModel.Images(
            listOf(
                AttachmentUiModel.Image(
                    eid = "image1",
                    name = "image.jpg",
                    url = "",
                    previewUrlBig = null,
                    previewUrlSmall = null,
                    width = 300,
                    height = 200,
                    previewUrlAttachment = null,
                    byteSize = "",
                    mimeType = "image/jpeg",
                )
            )
        )
    )
)

/** Sample pinned update with one file, for the file previews. */
internal val samplePinnedUpdateWithFile = pinnedUpdateUiModel.copy(
    attachments = listOf(
        AttachmentUiModel.File(
            eid = "file1",
            smallIconResId = R.drawable.ic_file_pdf,
            name = "document.pdf",
            fileName = "document.pdf",
            mimeType = "application/pdf",
            byteSize = "",
            fileUrl = null,
            fullFileIcon = FileIconUtils.getFileIcon("application/pdf"),
        )
    )
)
