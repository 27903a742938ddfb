/*
 * Lays out a list of URL attachments as a Column, stacked top to bottom in list order and aligned
 * to the start. Each item is rendered by a video, GIF or generic link composable, chosen by its
 * URL type. Video and link items report clicks back through onUrlClick with their own model, and
 * GIF items are given no click handler.
 */
package com.vallelix.composable.attachments.url

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.util.CommonUtils
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun UrlAttachments(
    modifier: Modifier,
    urls: List<AttachmentUiModel.Url>,
    onUrlClick: (AttachmentUiModel.Url) -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list yields an empty Column.
        urls.forEach { url ->
            when (url.urlType) {
                // Video and link items are inset by the theme's large horizontal spacing, while
                // GIF items span the full width with no padding.
                AttachmentUiModel.UrlType.VIDEO -> VideoUrlAttachment(
                    modifier = Modifier
                        .padding(horizontal = VallelixTheme.spacing.spacingLg)
                        .fillMaxWidth(),
                    onClick = { onUrlClick(url) },
                    url = url,
                )

                // The GIF box takes the full width, and its height follows from the ratio
                // getSafeRatio builds from url.height and url.width, so the box is sized before
                // the gif loads.
                AttachmentUiModel.UrlType.GIF -> GifUrlAttachment(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(CommonUtils.getSafeRatio(url.height, url.width)),
                    url = url,
                )

                AttachmentUiModel.UrlType.LINK -> GenericUrlAttachment(
                    modifier = Modifier
                        .padding(horizontal = VallelixTheme.spacing.spacingLg)
                        .fillMaxWidth(),
                    url = url,
                    onClick = { onUrlClick(url) },
                )
            }
        }
    }
}

@Composable
private fun Preview() {
    // No onUrlClick is passed here, so clicks in the preview fall through to the default lambda,
    // which does nothing.
    val models = previewUrlModels()
    VallelixPreviewTheme {
        UrlAttachments(
            modifier = Modifier,
            urls = models,
        )
    }
}
