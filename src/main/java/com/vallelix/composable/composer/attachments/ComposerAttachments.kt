/*
 * Shows the composer's pending attachments in either a compact or a full layout.
 * ComposerAttachments returns early when every list is empty. Otherwise it passes the lists and
 * callbacks to one of two private layouts. The compact layout merges images, videos and gifs into
 * one horizontally scrolling row built from per-item wrappers, with files below it. It never
 * receives urls or onImageAction. The full layout stacks separate image, video, gif, file and URL
 * sections in a column, and two previews render each layout with sample data.
 */
package com.vallelix.composable.composer.attachments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp

import com.vallelix.composable.attachments.file.FileAttachmentsDefaults
import com.vallelix.composable.composer.attachments.file.ComposerFileAttachments
import com.vallelix.composable.composer.attachments.gif.ComposerGifAttachment
import com.vallelix.composable.composer.attachments.image.ComposerImageAttachment
import com.vallelix.composable.composer.attachments.image.ComposerImageAttachments
import com.vallelix.composable.composer.attachments.url.ComposerUrlAttachments
import com.vallelix.composable.composer.attachments.video.ComposerVideoAttachments
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel.AttachmentType.FILE
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel.AttachmentType.IMAGE
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel.AttachmentType.VIDEO
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.util.CommonUtils
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

/**
 * Public entry point. compact selects the layout, and urls, onImageAction, onUrlClick and
 * onUrlDelete only take effect when compact is false. Image, video, gif and file deletions all
 * share onDeleteClick, while URLs use onUrlDelete.
 */
@Composable
fun ComposerAttachments(
    modifier: Modifier = Modifier,
    compact: Boolean = false,
    images: List<ComposeAttachmentUiModel> = emptyList(),
    videos: List<ComposeAttachmentUiModel> = emptyList(),
    files: List<ComposeAttachmentUiModel> = emptyList(),
    gifs: List<ComposeAttachmentUiModel> = emptyList(),
    urls: List<AttachmentUiModel.Url> = emptyList(),
    contentPadding: PaddingValues = FileAttachmentsDefaults.contentPadding(),
    onImageClick: (ComposeAttachmentUiModel) -> Unit = {},
    onVideoClick: (ComposeAttachmentUiModel) -> Unit = {},
    onImageAction: () -> Unit = {},
    onFileClick: (ComposeAttachmentUiModel) -> Unit = {},
    onUrlClick: (AttachmentUiModel.Url) -> Unit = {},
    onDeleteClick: (ComposeAttachmentUiModel) -> Unit = {},
    onUrlDelete: (AttachmentUiModel.Url) -> Unit = {},
) {
    // Returning here emits nothing, so no column spacing appears when nothing is attached. In
    // compact mode urls are not forwarded, so a urls-only input reaches CompactComposerAttachments
    // with every list it uses empty.
    if (images.isEmpty() && videos.isEmpty() && files.isEmpty() && gifs.isEmpty() && urls.isEmpty()) return

    // A Boolean when: the else branch is the false case.
    when (compact) {
        true -> CompactComposerAttachments(
            modifier = modifier,
            images = images,
            videos = videos,
            files = files,
            gifs = gifs,
            contentPadding = contentPadding,
            onImageClick = onImageClick,
            onVideoClick = onVideoClick,
            onFileClick = onFileClick,
            onDeleteClick = onDeleteClick,
        )

        else -> FullComposerAttachments(
            modifier = modifier,
            images = images,
            videos = videos,
            files = files,
            gifs = gifs,
            urls = urls,
            contentPadding = contentPadding,
            onImageClick = onImageClick,
            onVideoClick = onVideoClick,
            onImageAction = onImageAction,
            onFileClick = onFileClick,
            onUrlClick = onUrlClick,
            onDeleteClick = onDeleteClick,
            onUrlDelete = onUrlDelete,
        )
    }
}

/**
 * Compact layout: a fixed-height media row above the file section. Each media item is sized and
 * clipped by its wrapper, and deletions from both parts go to the same onDeleteClick.
 */
@Composable
private fun CompactComposerAttachments(
    modifier: Modifier,
    images: List<ComposeAttachmentUiModel>,
    videos: List<ComposeAttachmentUiModel>,
    files: List<ComposeAttachmentUiModel>,
    gifs: List<ComposeAttachmentUiModel>,
    contentPadding: PaddingValues = FileAttachmentsDefaults.contentPadding(),
    onImageClick: (ComposeAttachmentUiModel) -> Unit = {},
    onVideoClick: (ComposeAttachmentUiModel) -> Unit = {},
    onFileClick: (ComposeAttachmentUiModel) -> Unit = {},
    onDeleteClick: (ComposeAttachmentUiModel) -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingLg),
        horizontalAlignment = Alignment.Start,
    ) {
        // The row is only built when there is at least one image, video or gif. The file section
        // below is composed either way.
        if (images.isNotEmpty() || videos.isNotEmpty() || gifs.isNotEmpty()) {
            // The row height is fixed by UiSize.compactComposerImageHeight. A wrapper that sets
            // aspectRatio therefore gets its width from that height.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(UiSize.compactComposerImageHeight),
                contentPadding = PaddingValues(horizontal = VallelixTheme.spacing.spacing5Xl, vertical = 0.dp),
                horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
            ) {
                // Order is images, then videos, then gifs. For example, 3 images, 1 video and 1
                // gif give 5 items, with the images at indices 0 to 2. Ids are used as lazy keys,
                // so they must be unique across all three lists, since LazyRow rejects duplicate
                // keys.
                val items = images + videos + gifs
                items(items, key = { it.id }) { model ->
                    when {
                        // Gifs share the IMAGE type and are told apart by isGif. An item whose
                        // type is neither IMAGE nor VIDEO matches no branch and draws nothing,
                        // though it still takes a slot in the row.
                        model.type == IMAGE && !model.isGif -> {
                            ComposerImageAttachmentWrapper(
                                model = model,
                                onImageClick = onImageClick,
                                onDeleteClick = onDeleteClick,
                            )
                        }
                        // Gifs get no click handler here, only delete.
                        model.type == IMAGE && model.isGif -> {
                            ComposerGifAttachmentWrapper(
                                model = model,
                                onDeleteClick = onDeleteClick,
                            )
                        }
                        model.type == VIDEO -> {
                            ComposerVideoAttachmentWrapper(
                                model = model,
                                onVideoClick = onVideoClick,
                                onDeleteClick = onDeleteClick,
                            )
                        }
                    }
                }
            }
        }
        // Files sit under the media row, and their remove action maps onto the shared
        // onDeleteClick.
        ComposerFileAttachments(
            modifier = Modifier
                .fillMaxWidth(),
            files = files,
            contentPadding = contentPadding,
            onFileClick = onFileClick,
            onRemoveClick = onDeleteClick,
        )
    }
}

/**
 * Full layout: every section gets full width and is composed with its own list, even an empty one.
 * The column spacing separates the sections in this order: images, videos, gifs, files, URLs.
 */
@Composable
private fun FullComposerAttachments(
    modifier: Modifier,
    images: List<ComposeAttachmentUiModel>,
    videos: List<ComposeAttachmentUiModel>,
    files: List<ComposeAttachmentUiModel>,
    gifs: List<ComposeAttachmentUiModel>,
    urls: List<AttachmentUiModel.Url> = emptyList(),
    contentPadding: PaddingValues = FileAttachmentsDefaults.contentPadding(),
    onImageClick: (ComposeAttachmentUiModel) -> Unit = {},
    onVideoClick: (ComposeAttachmentUiModel) -> Unit = {},
    onImageAction: () -> Unit = {},
    onFileClick: (ComposeAttachmentUiModel) -> Unit = {},
    onUrlClick: (AttachmentUiModel.Url) -> Unit = {},
    onDeleteClick: (ComposeAttachmentUiModel) -> Unit = {},
    onUrlDelete: (AttachmentUiModel.Url) -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingLg),
        horizontalAlignment = Alignment.Start,
    ) {
        // onImageAction is exposed to the image section as its edit callback and takes no model
        // argument.
        ComposerImageAttachments(
            modifier = Modifier
                .fillMaxWidth(),
            images = images,
            onImageClick = onImageClick,
            onEditClick = onImageAction,
            onDeleteClick = onDeleteClick,
        )
        ComposerVideoAttachments(
            modifier = Modifier
                .fillMaxWidth(),
            videos = videos,
            onVideoClick = onVideoClick,
            onDeleteClick = onDeleteClick,
        )
        // The gif section receives the whole gifs list and reports deletions through the shared
        // callback.
        ComposerGifAttachment(
            modifier = Modifier
                .fillMaxWidth(),
            gifs = gifs,
            onDelete = onDeleteClick,
        )
        // Same file section as the compact layout, using the caller's contentPadding.
        ComposerFileAttachments(
            modifier = Modifier
                .fillMaxWidth(),
            files = files,
            contentPadding = contentPadding,
            onFileClick = onFileClick,
            onRemoveClick = onDeleteClick,
        )
        // URL attachments are a different model type, so they have their own click and delete
        // callbacks.
        ComposerUrlAttachments(
            modifier = Modifier
                .fillMaxWidth(),
            urls = urls,
            onUrlClick = onUrlClick,
            onDeleteClick = onUrlDelete,
        )
    }
}

/**
 * Row item for a still image: clipped to rounded corners, sized by aspect ratio, and animated on
 * insert, removal or reorder through animateItem. A tap passes the whole model to onImageClick.
 */
@Composable
private fun LazyItemScope.ComposerImageAttachmentWrapper(
    model: ComposeAttachmentUiModel,
    onImageClick: (ComposeAttachmentUiModel) -> Unit,
    onDeleteClick: (ComposeAttachmentUiModel) -> Unit
) {
    // Real dimensions are only used when both are known and the code is not in inspection mode.
    // Previews set LocalInspectionMode to true, so they always fall back to
    // UiSize.defaultImageAspectRatio.
    val useSafeRatio = model.width != null && model.height != null && !LocalInspectionMode.current
    val ratio = when {
        // Height is passed before width. The result goes to Modifier.aspectRatio, which Compose
        // reads as width divided by height. The two non-null assertions rely on the check in
        // useSafeRatio.
        useSafeRatio -> CommonUtils.getSafeRatio(model.height!!, model.width!!)
        else -> UiSize.defaultImageAspectRatio
    }
    // Clipping comes before aspectRatio and the click, so the rounded shape applies to the sized
    // content. The delete control is always shown for composer images.
    ComposerImageAttachment(
        modifier = Modifier
            .clip(RoundedCornerShape(VallelixTheme.radius.radiusXs))
            .aspectRatio(ratio)
            .animateItem()
            .clickableNoRipple { onImageClick(model) },
        image = model,
        showDelete = true,
        onDelete = { onDeleteClick(model) }
    )
}

/**
 * Row item for a gif, using the same ratio rule as images. The single model is wrapped in a
 * one-element list so the multi-gif composable can be reused.
 */
@Composable
private fun LazyItemScope.ComposerGifAttachmentWrapper(
    model: ComposeAttachmentUiModel,
    onDeleteClick: (ComposeAttachmentUiModel) -> Unit
) {
    val useSafeRatio = model.width != null && model.height != null && !LocalInspectionMode.current
    val ratio = when {
        useSafeRatio -> CommonUtils.getSafeRatio(model.height!!, model.width!!)
        else -> UiSize.defaultImageAspectRatio
    }
    // No click modifier is added, so gifs in the compact row respond only to delete.
    ComposerGifAttachment(
        modifier = Modifier
            .clip(RoundedCornerShape(VallelixTheme.radius.radiusXs))
            .aspectRatio(ratio)
            .animateItem(),
        gifs = listOf(model),
        onDelete = onDeleteClick,
    )
}

/**
 * Row item for a video, reusing the video list composable with a one-element list. No aspectRatio
 * is set here, so within the fixed row height its size is left to ComposerVideoAttachments.
 */
@Composable
private fun LazyItemScope.ComposerVideoAttachmentWrapper(
    model: ComposeAttachmentUiModel,
    onVideoClick: (ComposeAttachmentUiModel) -> Unit,
    onDeleteClick: (ComposeAttachmentUiModel) -> Unit
) {
    // The delete lambda always reports this wrapper's model to onDeleteClick.
    ComposerVideoAttachments(
        modifier = Modifier
            .clip(RoundedCornerShape(VallelixTheme.radius.radiusXs))
            .animateItem(),
        videos = listOf(model),
        onVideoClick = onVideoClick,
        onDeleteClick = { onDeleteClick(model) },
    )
}

// region preview

@ThemePreview
@Composable
private fun FullPreview() {
    // Full layout sample: 3 images, 1 video, 1 gif, and only the FILE-type entries from the sample
    // attachments. URLs are left at their empty default.
    VallelixPreviewTheme {
        FullComposerAttachments(
            modifier = Modifier,
            contentPadding = PaddingValues(horizontal = 0.dp),
            images = ComposeAttachmentUiModel.previewImageAttachments(3),
            videos = listOf(ComposeAttachmentUiModel.previewVideoAttachment()),
            gifs = listOf(ComposeAttachmentUiModel.previewGifAttachment()),
            files = ComposeAttachmentUiModel.previewAttachments().filter { it.type == FILE },
            onImageClick = { },
            onVideoClick = { },
        )
    }
}

/**
 * Compact layout with the same sample data. Because inspection mode is on, every image and gif
 * takes the default aspect ratio.
 */
@ThemePreview
@Composable
private fun CompactPreview() {
    VallelixPreviewTheme {
        // Calls the private layout directly, skipping the empty check in ComposerAttachments.
        CompactComposerAttachments(
            modifier = Modifier,
            contentPadding = PaddingValues(horizontal = 0.dp),
            images = ComposeAttachmentUiModel.previewImageAttachments(3),
            videos = listOf(ComposeAttachmentUiModel.previewVideoAttachment()),
            gifs = listOf(ComposeAttachmentUiModel.previewGifAttachment()),
            files = ComposeAttachmentUiModel.previewAttachments().filter { it.type == FILE },
            onImageClick = { },
            onVideoClick = { },
        )
    }
}

// endregion preview
