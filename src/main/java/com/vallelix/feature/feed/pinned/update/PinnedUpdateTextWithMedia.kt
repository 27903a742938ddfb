/*
 * Shows a pinned update as a row. The body text comes first and fills the width. After it sits at
 * most one small thumbnail with rounded corners. The thumbnail is the first video attachment, or
 * else the first image in the first image group. Tapping the body, a link in the body or the
 * thumbnail all pass the whole update to onUpdateClicked. If there is no media, only a warning is
 * logged and the body takes the full row.
 */
package com.vallelix.feature.feed.pinned.update

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.vallelix.composable.attachments.image.ImageAttachment
import com.vallelix.composable.attachments.video.VideoAttachment
import com.vallelix.extensions.translationIndicator
import com.vallelix.feature.feed.pinned.samplePinnedUpdateWithImage
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.pinning.PinnedUpdateUiModel
import com.vallelix.util.Logger
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun PinnedUpdateTextWithMedia(
    modifier: Modifier,
    update: PinnedUpdateUiModel,
    onUpdateClicked: (PinnedUpdateUiModel) -> Unit = {}
) {
    // Keyed on update.attachments, so the picked image is recomputed only when the attachment list
    // changes, not on every recomposition.
    val imageAttachment by remember(update.attachments) {
        mutableStateOf(
            update.attachments
                .filterIsInstance<AttachmentUiModel.Images>()
                .firstOrNull()?.attachments?.first()
        )
    }
    val videoAttachment by remember(update.attachments) {
        mutableStateOf(
            update.attachments
                .filterIsInstance<AttachmentUiModel.Video>()
                .firstOrNull()
        )
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the body all the width left over after the fixed-size thumbnail, with
        // spacingXs between them.
        com.vallelix.composable.Body(
            model = update,
            modifier = Modifier.weight(1f).translationIndicator(update),
            onBodyClick = { onUpdateClicked(update) },
            onUrlClick = { onUpdateClicked(update) }
        )
        // A video takes precedence over an image
        when {
            // An update holding both an Images group and a Video shows only the video thumbnail.
            // The image is still computed above but is not drawn.
            videoAttachment != null -> VideoAttachmentWrapper(videoAttachment, onUpdateClicked, update)
            imageAttachment != null -> ImageAttachmentWrapper(imageAttachment, onUpdateClicked, update)
            else -> Logger.reportWarning("PinnedUpdateMediaWithText", "No media found in pinned update")
        }
    }
}

@Composable
private fun ImageAttachmentWrapper(
    imageAttachment: AttachmentUiModel.Image?,
    onUpdateClicked: (PinnedUpdateUiModel) -> Unit,
    model: PinnedUpdateUiModel
) {
    // The parameter is nullable because the caller passes a delegated `by` property, which Kotlin
    // cannot smart-cast to non-null after the check in the when.
    if (imageAttachment == null) return
    ImageAttachment(
        modifier = Modifier
            .size(UiSize.pinnedItemMediaSizeSmall)
            .clip(RoundedCornerShape(VallelixTheme.radius.radiusXs)),
        image = imageAttachment,
        onClick = { onUpdateClicked(model) }
    )
}

@Composable
private fun VideoAttachmentWrapper(
    videoAttachment: AttachmentUiModel.Video?,
    onUpdateClicked: (PinnedUpdateUiModel) -> Unit,
    model: PinnedUpdateUiModel
) {
    if (videoAttachment == null) return
    // Size and clip match the image thumbnail, so both kinds of media take the same square slot in
    // the row.
    VideoAttachment(
        modifier = Modifier
            .size(UiSize.pinnedItemMediaSizeSmall)
            .clip(RoundedCornerShape(VallelixTheme.radius.radiusXs)),
        video = videoAttachment,
        false,
        onClick = { onUpdateClicked(model) }
    )
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // The sample update carries an image, so the preview draws the image branch.
        PinnedUpdateTextWithMedia(modifier = Modifier, update = samplePinnedUpdateWithImage)
    }
}
