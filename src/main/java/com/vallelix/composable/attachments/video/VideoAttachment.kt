/*
 * Shows a video attachment as a cropped preview image under a dim overlay. On top of that it draws
 * either a centered play button or a "processing" message, depending on whether the model has an
 * HLS stream, and optionally a views badge in the bottom-end corner. VideoAttachment builds
 * everything inside one Box, and the two private BoxScope helpers rely on that Box for their align
 * modifiers. Tapping the box or the play button hands the same video model to onClick.
 */
package com.vallelix.composable.attachments.video

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.AttachmentUiModel.Video.ContainingMessageType
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

/**
 * The Box takes its height from the image, because the overlay only matches the parent size and
 * does not add to it. The caller must supply the modifier, since it has no default.
 */
@Composable
fun VideoAttachment(
    modifier: Modifier,
    video: AttachmentUiModel.Video,
    showViews: Boolean = true,
    onClick: (AttachmentUiModel.Video) -> Unit
) {
    // Clicks on the whole area call onClick in both states, including while hls is null, so the
    // callback receives videos that have no stream yet.
    Box(
        modifier = modifier
            .clickableNoRipple { onClick(video) },
        contentAlignment = Alignment.TopStart
    ) {
        // fillMaxWidth plus aspectRatio sets height to width divided by the ratio; for example,
        // 300 wide at a ratio of 1.5 gives 200 high. Crop then fills that box and trims whatever
        // overflows.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(video.previewUrl)
                .crossfade(true)
                .build(),
            contentDescription = "image content",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ratio = UiSize.defaultImageAspectRatio),
            contentScale = ContentScale.Crop,
        )

        // Dim overlay on top of the image
        Spacer(
            modifier = Modifier
                .matchParentSize()
                .background(VallelixTheme.colorScheme.bgOverlay.copy(alpha = 0.8f))
        )

        // A null hls is treated as "not yet playable", so the processing message replaces the play
        // button rather than appearing beside it.
        if (video.hls == null) {
            VideoProcessingMessage(video)
        } else {
            // The IconButton handles its own taps with the same callback and argument, so tapping
            // the icon has the same effect as tapping elsewhere on the box.
            IconButton(
                onClick = { onClick(video) },
                modifier = Modifier.align(Alignment.Center)
            ) {
                Icon(
                    imageVector = Icons.Filled.PlayArrow,
                    contentDescription = "play",
                    tint = VallelixTheme.colorScheme.fgWhite
                )
            }
        }

        // The badge appears only when viewsCount is non-null and showViews is true; showViews
        // defaults to true.
        video.viewsCount?.let {
            if (showViews) {
                ViewsCount(it)
            }
        }
    }
}

/**
 * The BoxScope receiver is needed for align(Center), so this can only be called from inside the
 * attachment's Box.
 */
@Composable
private fun BoxScope.VideoProcessingMessage(video: AttachmentUiModel.Video) {
    Column(
        modifier = Modifier.align(Alignment.Center),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_video_recorder),
            contentDescription = "video icon"
        )
        Text(
            stringResource(R.string.VIDEO_PROCESSING),
            modifier = Modifier.padding(
                horizontal = VallelixTheme.spacing.spacing3Xl,
                vertical = VallelixTheme.spacing.spacingXs
            ),
            color = VallelixTheme.colorScheme.textWhite,
            style = VallelixTheme.typography.textSmSemibold,
            textAlign = TextAlign.Center
        )
        // Only UPDATE and NEWS get their own processing label; any other containingMessageType
        // falls back to the generic error title string.
        Text(
            stringResource(
                when (video.containingMessageType) {
                    ContainingMessageType.UPDATE -> R.string.LABEL_UPDATE_PROCESSING_VIDEO
                    ContainingMessageType.NEWS -> R.string.LABEL_NEWS_PROCESSING_VIDEO
                    else -> R.string.ERROR_GENERIC_TITLE
                }
            ),
            modifier = Modifier.padding(
                horizontal = VallelixTheme.spacing.spacing3Xl,
                vertical = VallelixTheme.spacing.spacingXs
            ),
            color = VallelixTheme.colorScheme.textPlaceholderSubtle,
            style = VallelixTheme.typography.textXsRegular,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The modifier order matters. The first padding offsets the pill from the corner, clip and
 * background then paint the rounded shape, and the last padding spaces the icon and text inside
 * it. Moving the background before the outer padding would paint the margin as well.
 */
@Composable
private fun BoxScope.ViewsCount(viewsCount: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(
                end = VallelixTheme.spacing.spacingMd,
                bottom = VallelixTheme.spacing.spacingMd
            )
            .clip(
                shape = RoundedCornerShape(
                    VallelixTheme.radius.radiusSm
                )
            )
            .background(
                color = VallelixTheme.colorScheme.alphaWhite20,
                shape = RoundedCornerShape(
                    VallelixTheme.radius.radiusSm
                )
            )
            .padding(
                horizontal = VallelixTheme.spacing.spacingXs,
                vertical = VallelixTheme.spacing.spacingXxs
            )
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_eye),
            contentDescription = "views",
            tint = VallelixTheme.colorScheme.fgWhite
        )
        Text(
            text = viewsCount,
            color = VallelixTheme.colorScheme.textWhite,
            style = VallelixTheme.typography.textXsMedium,
        )
    }
}

/**
 * Preview of the playable state, built from the default fake video.
 */
@ThemePreview
@Composable
private fun Preview() = VallelixPreviewTheme {
    VideoAttachment(
        modifier = Modifier,
        video = AttachmentUiModel.fakeVideo(),
    ) {}
}

/**
 * Preview of the processing state, forced by passing hls = null.
 */
@ThemePreview
@Composable
private fun PreviewVideoProcessing() = VallelixPreviewTheme {
    VideoAttachment(
        modifier = Modifier,
        video = AttachmentUiModel.fakeVideo(hls = null),
    ) {}
}
