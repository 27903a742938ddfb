/*
 * Shows the composer's URL attachments as a vertical stack, each with a delete button layered over
 * its top-end corner. Each entry's url type picks one of three renderers. Link and video renderers
 * send taps to onUrlClick, while the GIF renderer gets no click handler and is sized by an aspect
 * ratio taken from the model's height and width. Delete taps pass the matching url to
 * onDeleteClick, so removing it is up to the caller.
 */
package com.vallelix.composable.composer.attachments.url

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.vallelix.composable.attachments.url.GenericUrlAttachment
import com.vallelix.composable.attachments.url.previewUrlModels
import com.vallelix.composable.attachments.url.GifUrlAttachment
import com.vallelix.composable.attachments.url.VideoUrlAttachment
import com.vallelix.composable.composer.attachments.image.ComposerDeleteImageButton
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.util.CommonUtils
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun ComposerUrlAttachments(
    modifier: Modifier = Modifier,
    urls: List<AttachmentUiModel.Url>,
    onUrlClick: (AttachmentUiModel.Url) -> Unit = {},
    onDeleteClick: (AttachmentUiModel.Url) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty list yields an empty Column, and equal entries are each drawn separately
        // because the loop keeps no identity.
        urls.forEach { url ->
            Box(contentAlignment = Alignment.TopStart) {
                when (url.urlType) {
                    AttachmentUiModel.UrlType.LINK -> {
                        GenericUrlAttachment(
                            modifier = Modifier.fillMaxWidth(),
                            url = url,
                            onClick = { onUrlClick(url) }
                        )
                    }

                    AttachmentUiModel.UrlType.GIF -> {
                        // Compose's aspectRatio throws on a ratio that is zero or negative, so the
                        // value handed on from here must stay above zero.
                        val ratio = CommonUtils.getSafeRatio(
                            height = url.height,
                            width = url.width
                        )
                        // No onClick is passed here, so tapping a GIF never reaches onUrlClick.
                        GifUrlAttachment(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(ratio),
                            url = url,
                        )
                    }

                    AttachmentUiModel.UrlType.VIDEO -> {
                        VideoUrlAttachment(
                            modifier = Modifier.fillMaxWidth(),
                            url = url,
                            onClick = { onUrlClick(url) }
                        )
                    }
                }

                // Shift the delete button outwards so it overlaps the top-right corner
                ComposerDeleteImageButton(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(
                            x = -VallelixTheme.spacing.spacingLg,
                            y = VallelixTheme.spacing.spacingLg
                        ),
                    onClick = { onDeleteClick(url) }
                )
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun Preview() = VallelixPreviewTheme {
    // Repeats one sample model three times to show the stacking, which needs previewUrlModels to
    // return at least two entries.
    ComposerUrlAttachments(
        urls = listOf(
            previewUrlModels()[1],
            previewUrlModels()[1],
            previewUrlModels()[1]
        ),
        onUrlClick = {},
        onDeleteClick = {}
    )
}
