/*
 * Shows the first video attachment of a list as a cropped preview image, with a translucent
 * overlay, a delete button and a centred play button. Both buttons hand the shown model back to
 * the caller. While that attachment is uploading, the preview is wrapped in a loading animation
 * that drives its alpha.
 */
package com.vallelix.composable.composer.attachments.video

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import coil3.request.crossfade
import coil3.request.error
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.vallelix.composable.LoadingAnimationWrapper
import com.vallelix.composable.composer.attachments.previewVideoAttachment
import com.vallelix.composable.composer.attachments.image.ComposerDeleteImageButton
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.UiAlpha
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

@Composable
public fun ComposerVideoAttachments(
    modifier: Modifier = Modifier,
    videos: List<ComposeAttachmentUiModel>,
    onVideoClick: (ComposeAttachmentUiModel) -> Unit = {},
    onDeleteClick: (ComposeAttachmentUiModel) -> Unit = {}
) {
    // Returning before remember keeps videos.first() from throwing on an empty list, and nothing
    // is drawn.
    if (videos.isEmpty()) return

    // Keyed on videos, so a new list resets the state to its first element. The state is never
    // written here, so with three videos only videos[0] is shown and passed to both callbacks.
    val currentVideo = remember(videos) {
        mutableStateOf(videos.first())
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        if (currentVideo.value.isUploadInProgress) {
            // The wrapper supplies an alpha that is applied to the preview while the upload runs.
            LoadingAnimationWrapper { alpha ->
                ComposerVideo(
                    modifier = Modifier.alpha(alpha),
                    previewUri = currentVideo.value.previewUri
                )
            }
        } else {
            ComposerVideo(
                previewUri = currentVideo.value.previewUri
            )
        }

        // matchParentSize sizes the overlay to the Box, which takes the preview's size. Drawn
        // after the preview and before the buttons, it dims the image but not the icons.
        Spacer(
            Modifier
                .matchParentSize()
                .background(
                    color = VallelixTheme.colorScheme.bgOverlay.copy(UiAlpha.bgOverlayAlpha)
                )
        )

        // The negative x and positive y offsets move the button spacingLg inward from the
        // top-right corner.
        ComposerDeleteImageButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(
                    x = -VallelixTheme.spacing.spacingLg,
                    y = VallelixTheme.spacing.spacingLg
                ),
            onClick = {
                onDeleteClick(currentVideo.value)
            }
        )

        // Tapping only reports the current model; playback is left to the caller.
        IconButton(
            onClick = {
                onVideoClick(currentVideo.value)
            },
            modifier = Modifier
                .align(Alignment.Center)

        ) {
            Icon(
                painter = painterResource(R.drawable.ic_play_video),
                contentDescription = "Play",
                tint = Color.Unspecified,
            )
        }
    }
}

@Composable
private fun ComposerVideo(
    modifier: Modifier = Modifier,
    previewUri: String?
) {
    // A null previewUri or a failed load shows broken_image. Width fills the parent, height
    // follows the aspect ratio, and Crop fills that box.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(previewUri)
            .crossfade(true)
            .error(R.drawable.broken_image)
            .build(),
        contentDescription = "image content",
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(UiSize.defaultImageAspectRatio),
        contentScale = ContentScale.Crop
    )
}

@ThemePreview
@Composable
private fun Preview() {
    // The preview renders a single sample attachment inside the preview theme.
    VallelixPreviewTheme {
        ComposerVideoAttachments(
            videos = listOf(ComposeAttachmentUiModel.previewVideoAttachment())
        )
    }
}
