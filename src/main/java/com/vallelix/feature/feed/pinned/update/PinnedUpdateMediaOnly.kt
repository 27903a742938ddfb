/*
 * Picks at most one media item from a pinned update's attachments and draws it as a rounded image
 * or video. Both picks are remembered against the attachment list. Any click passes the whole
 * update to onSelectPinned, not the single attachment.
 */
package com.vallelix.feature.feed.pinned.update

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.vallelix.composable.attachments.image.ImageAttachment
import com.vallelix.composable.attachments.video.VideoAttachment
import com.vallelix.feature.feed.pinned.samplePinnedUpdateWithImage
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.pinning.PinnedUpdateUiModel
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun PinnedUpdateMediaOnly(
    modifier: Modifier,
    model: PinnedUpdateUiModel,
    onSelectPinned: (PinnedUpdateUiModel) -> Unit = {}
) {
    val imageState = remember(model.attachments) {
        // Only the first image of the first Images group is taken; for attachments [Video v,
        // Images[a, b]] this yields a, so a renders and v is ignored.
        mutableStateOf(model.attachments.filterIsInstance<AttachmentUiModel.Images>().firstOrNull()?.attachments?.first())
    }.value

    // Recomputed only when the attachments list changes, like the image pick above.
    val videoState = remember(model.attachments) {
        mutableStateOf(model.attachments.filterIsInstance<AttachmentUiModel.Video>().firstOrNull())
    }.value

    // An image takes precedence over a video
    when {
        imageState != null -> {
            // The click lambda is remembered per callback and model, so recomposition keeps the
            // same instance.
            ImageAttachment(
                modifier = modifier.clip(RoundedCornerShape(VallelixTheme.radius.radiusXs)),
                image = imageState,
                onClick = remember(onSelectPinned, model) {
                    { onSelectPinned(model) }
                }
            )
        }

        // Reached only when there is no image; if neither is found, no branch matches and nothing
        // is drawn.
        videoState != null -> {
            VideoAttachment(
                modifier = modifier.clip(RoundedCornerShape(VallelixTheme.radius.radiusXs)),
                video = videoState,
                onClick = remember(onSelectPinned, model) {
                    { onSelectPinned(model) }
                }
            )
        }
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // The sample holds one image in an Images group, which is what renders.
        PinnedUpdateMediaOnly(
            modifier = Modifier.fillMaxWidth(),
            model = samplePinnedUpdateWithImage
        )
    }
}
