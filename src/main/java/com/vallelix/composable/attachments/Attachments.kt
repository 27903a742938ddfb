/*
 * Splits a mixed attachment list by kind and draws each group in one column, in a fixed order:
 * images, video, URLs, files. Each group is filtered once per attachment list and kept across
 * recompositions. Only the first Images entry and the first Video entry are shown, while every Url
 * and File entry is kept.
 */
package com.vallelix.composable.attachments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview

import com.vallelix.composable.attachments.file.FileAttachments
import com.vallelix.composable.attachments.file.FileAttachmentsDefaults
import com.vallelix.composable.attachments.image.ImageAttachments
import com.vallelix.composable.attachments.image.ImageAttachmentsDefaults
import com.vallelix.composable.attachments.url.UrlAttachments
import com.vallelix.composable.attachments.video.VideoAttachment
import com.vallelix.feature.feed.FeedUiMocks
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun Attachments(
    modifier: Modifier,
    attachments: List<AttachmentUiModel>,
    contentPadding: PaddingValues = FileAttachmentsDefaults.contentPadding(),
    shape: Shape = ImageAttachmentsDefaults.shape(),
    verticalArrangement: Arrangement.Vertical = FileAttachmentsDefaults.verticalArrangement(),
    onImageClick: (Int, List<AttachmentUiModel.Image>) -> Unit = { _, _ -> },
    onVideoClick: (AttachmentUiModel) -> Unit = {},
    onFileClick: (AttachmentUiModel.File) -> Unit = {},
) {
    // Keyed on attachments, so the filter reruns only when a different list arrives. If the list
    // has no Images entry this holds null and the image block is skipped. If it has two, only the
    // first is shown.
    val images = remember(attachments) {
        mutableStateOf(attachments.filterIsInstance<AttachmentUiModel.Images>().firstOrNull())
    }
    val videos = remember(attachments) {
        mutableStateOf(attachments.filterIsInstance<AttachmentUiModel.Video>().firstOrNull())
    }
    // Keeps every File entry in input order. An empty result hides the file section entirely.
    val files = remember(attachments) {
        mutableStateOf(attachments.filterIsInstance<AttachmentUiModel.File>())
    }
    val urls = remember(attachments) {
        mutableStateOf(attachments.filterIsInstance<AttachmentUiModel.Url>())
    }

    // Sections appear in this order whatever the input order is. For example, the input [File,
    // Images] still draws the images above the file.
    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.Start,
    ) {
        // An Images entry wraps its own list. The image callback receives an index together with
        // that list.
        images.value?.let { imageAttachment ->
            ImageAttachments(
                modifier = Modifier.fillMaxWidth(),
                images = imageAttachment.attachments,
                shape = shape,
                onImageClicked = onImageClick,
            )
        }
        videos.value?.let { videoAttachment ->
            VideoAttachment(modifier = Modifier.fillMaxWidth(), video = videoAttachment, onClick = onVideoClick)
        }
        // An empty list draws nothing, so no empty container takes space from verticalArrangement.
        if (urls.value.isNotEmpty()) {
            UrlAttachments(modifier = Modifier.fillMaxWidth(), urls = urls.value, onUrlClick = onVideoClick)
        }
        if (files.value.isNotEmpty()) {
            FileAttachments(files.value, contentPadding, onVideoClick, onFileClick)
        }
    }
}

@Composable
@Preview
private fun Preview() {
    // The preview uses five images and three files, so only the image and file sections are drawn.
    VallelixPreviewTheme {
        Attachments(
            modifier = Modifier.fillMaxWidth(),
            attachments = listOf(FeedUiMocks.createImageAttachments(5)) + FeedUiMocks.createFileAttachments(3),
        )
    }
}
