/*
 * Picks one of five pinned-update layouts from two facts: which attachment kinds are present and
 * whether the display text is empty. An image group or a video always outranks a file attachment.
 */
package com.vallelix.feature.feed.pinned.update

import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.pinning.PinnedUpdateUiModel

enum class PinnedUpdateType {
    Text,
    MediaOnly,
    FileOnly,
    TextWithMedia,
    TextWithFile;

    companion object {
        fun getType(update: PinnedUpdateUiModel): PinnedUpdateType {
            if (update.attachments.isEmpty()) return Text
            val imageAttachment = update.attachments
                .filterIsInstance<AttachmentUiModel.Images>()
                .firstOrNull()
            val videoAttachment = update.attachments
                .filterIsInstance<AttachmentUiModel.Video>()
                .firstOrNull()
            val fileAttachment = update.attachments
                .filterIsInstance<AttachmentUiModel.File>()
                .firstOrNull()
            // With no image or video, a file chooses between the two file layouts. Attachments of
            // any other kind fall through to Text. For example, one File and an empty displayText
            // gives FileOnly.
            if (imageAttachment == null && videoAttachment == null) {
                if (fileAttachment != null) {
                    if (update.body.displayText.isNotEmpty()) return TextWithFile
                    return FileOnly
                }
                return Text
            }

            // This is reached with an image group or a video present, even if a file is also
            // attached. Non-empty text gives TextWithMedia.
            if (update.body.displayText.isNotEmpty()) return TextWithMedia
            return MediaOnly
        }
    }
}
