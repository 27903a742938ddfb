/*
 * Builds sample ComposeAttachmentUiModel values for composer previews. The companion extensions
 * choose id, type and name, and all of them go through one private builder that fixes every other
 * field.
 */
package com.vallelix.composable.composer.attachments

import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel.AttachmentType
import com.vallelix.util.file.FileIcon

/** Sample composer attachments for the composer previews. */
internal fun ComposeAttachmentUiModel.Companion.previewImageAttachments(count: Int) = List(count) { index ->
    previewAttachment(id = "image$index", type = AttachmentType.IMAGE, name = "image$index.jpg")
}

internal fun ComposeAttachmentUiModel.Companion.previewVideoAttachment() =
    previewAttachment(id = "video", type = AttachmentType.VIDEO, name = "video.mp4")

/**
 * A GIF sample is an IMAGE attachment told apart only by its giphyId.
 */
internal fun ComposeAttachmentUiModel.Companion.previewGifAttachment() =
    previewAttachment(id = "gif", type = AttachmentType.IMAGE, name = "animation.gif", giphyId = "giphy")

/** One attachment of every type: an image, a video and two files. */
internal fun ComposeAttachmentUiModel.Companion.previewAttachments() = listOf(
    previewAttachment(id = "image", type = AttachmentType.IMAGE, name = "image.jpg"),
    previewVideoAttachment(),
    previewAttachment(id = "pdf", type = AttachmentType.FILE, name = "report.pdf", fileIcon = FileIcon.Dynamic.Pdf),
    previewAttachment(id = "doc", type = AttachmentType.FILE, name = "notes.doc", fileIcon = FileIcon.Dynamic.Doc),
)

/**
 * Every sample reports 1.2 MB, an empty previewUri and 400 by 300 pixels, and counts as a finished
 * new upload. fileIcon stays null unless a file sample passes one.
 */
private fun previewAttachment(
    id: String,
    type: AttachmentType,
    name: String,
    giphyId: String? = null,
    fileIcon: FileIcon? = null,
) = ComposeAttachmentUiModel(
    id = id,
    isUploadInProgress = false,
    size = "1.2 MB",
    name = name,
    previewUri = "",
    type = type,
    isNewUpload = true,
    giphyId = giphyId,
    width = 400,
    height = 300,
    fileIcon = fileIcon,
)
