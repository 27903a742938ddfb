/*
 * Lays out a message's image attachments in a grid chosen by how many images there are. One image
 * shows at its own ratio, two become stacked full-width bands, and three become a wide band over
 * two tiles. Four or more become a wide band over three tiles, with a "+N" overlay on the last
 * tile. ImageAttachments clips the chosen layout to the shape and turns each layout's clicked
 * image back into its position in the full list before calling the caller's callback. The layouts
 * share no state and only read the list handed to them.
 */
package com.vallelix.composable.attachments.image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.util.CommonUtils
import com.vallelix.util.UiAlpha
import com.vallelix.util.UiSize
import com.vallelix.util.compose.VallelixPreviewTheme

/**
 * Entry point. The caller's callback receives the clicked image's position together with the whole
 * list, not just the visible images, so a viewer can open the full set at that position.
 */
@Composable
fun ImageAttachments(
    modifier: Modifier,
    images: List<AttachmentUiModel.Image>,
    shape: Shape = ImageAttachmentsDefaults.shape(),
    onImageClicked: (imagePositionIndex: Int, images: List<AttachmentUiModel.Image>) -> Unit = { _, _ -> },
) {
    // An empty list draws nothing, so every layout below has at least as many images as the
    // indices it reads.
    if (images.isEmpty()) return

    // The else branch takes every size from 4 upward, so images[3] in FourImageAttachments is
    // always in range.
    when (images.size) {
        // A single image has no lookup to do, because its position is always 0.
        1 -> SingleImageAttachment(
            modifier = modifier.clip(shape),
            image = images.first(),
            onImageClicked = { onImageClicked(0, images) }
        )
        2 -> TwoImageAttachments(
            modifier = modifier.clip(shape),
            images = images,
            onImageClicked = { onImageClicked(images.findImageIndex(it), images) }
        )
        3 -> ThreeImageAttachments(
            modifier = modifier.clip(shape),
            images = images,
            onImageClicked = { onImageClicked(images.findImageIndex(it), images) }
        )
        else -> FourImageAttachments(
            modifier = modifier.clip(shape),
            images = images,
            onImageClicked = { onImageClicked(images.findImageIndex(it), images) }
        )
    }
}

/**
 * Shows only images 0 to 3. Anything past them is counted in the overlay rather than drawn.
 */
@Composable
private fun FourImageAttachments(
    modifier: Modifier,
    images: List<AttachmentUiModel.Image>,
    onImageClicked: (AttachmentUiModel.Image) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
        horizontalAlignment = Alignment.Start,
    ) {
        // The top band's height is its width divided by 3.64. For example, 364dp wide gives a band
        // 100dp tall.
        ImageAttachment(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(3.64f),
            image = images.first(),
            onClick = { onImageClicked(images.first()) }
        )
        // The row uses the same 3.64 ratio as the top band, so both halves of the grid take the
        // same height for a given width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(3.64f),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
        ) {
            // Each tile takes an equal third of the row width left after the two spacingXs gaps,
            // then sets its height from the 1.17 ratio.
            ImageAttachment(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1.17f),
                image = images[1],
                onClick = { onImageClicked(images[1]) }
            )
            ImageAttachment(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1.17f),
                image = images[2],
                onClick = { onImageClicked(images[2]) }
            )
            // The Box stacks the overlay on top of the fourth image in the same cell. The image
            // stays underneath, so its click handler is still set.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1.17f),
                contentAlignment = Alignment.TopStart
            ) {
                ImageAttachment(
                    modifier = Modifier
                        .fillMaxSize(),
                    image = images[3],
                    onClick = { onImageClicked(images[3]) }
                )
                // Overlay with the count of images that are not shown
                if (images.size > 4) {
                    // The overlay counts only the hidden images. For example, 7 images show
                    // indices 0 to 3 and the overlay reads "+3".
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                color = VallelixTheme.colorScheme.bgOverlay.copy(
                                    alpha = UiAlpha.bgOverlayAlpha
                                )
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "+${images.size - 4}",
                            color = VallelixTheme.colorScheme.textWhite,
                            style = VallelixTheme.typography.textSmMedium
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun SingleImageAttachment(
    modifier: Modifier,
    image: AttachmentUiModel.Image,
    onImageClicked: (AttachmentUiModel.Image) -> Unit,
) {
    // The caller's modifier, already clipped, comes first and the aspect ratio is chained after
    // it.
    ImageAttachment(
        modifier = modifier.then(
            if (LocalInspectionMode.current) {
                Modifier.aspectRatio(UiSize.defaultImageAspectRatio)
            } else {
                Modifier.aspectRatio(
                    CommonUtils.getSafeRatio(
                        height = image.height,
                        width = image.width,
                    )
                )
            }
        ),
        image = image,
        onClick = onImageClicked
    )
}

/**
 * Same top band as the four-image layout, but the lower row splits into two halves instead of
 * three.
 */
@Composable
private fun ThreeImageAttachments(
    modifier: Modifier,
    images: List<AttachmentUiModel.Image>,
    onImageClicked: (AttachmentUiModel.Image) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
        horizontalAlignment = Alignment.Start,
    ) {
        ImageAttachment(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(3.64f),
            image = images.first(),
            onClick = { onImageClicked(images.first()) }
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(3.64f),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
        ) {
            // Each tile takes half the row width minus one gap, with its height set from the 1.78
            // ratio.
            ImageAttachment(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1.78f),
                image = images[1],
                onClick = { onImageClicked(images[1]) }
            )
            ImageAttachment(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1.78f),
                image = images[2],
                onClick = { onImageClicked(images[2]) }
            )
        }
    }
}

/**
 * Two images stack as equal full-width bands, both at ratio 3.67, with a spacingXs gap between
 * them.
 */
@Composable
private fun TwoImageAttachments(
    modifier: Modifier,
    images: List<AttachmentUiModel.Image>,
    onImageClicked: (AttachmentUiModel.Image) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
        horizontalAlignment = Alignment.Start,
    ) {
        ImageAttachment(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(3.67f),
            image = images.first(),
            onClick = { onImageClicked(images.first()) }
        )
        ImageAttachment(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(3.67f),
            image = images[1],
            onClick = { onImageClicked(images[1]) }
        )
    }
}

/**
 * Returns -1 when no element has the clicked image's url. When several match, it returns the
 * lowest index.
 */
private fun List<AttachmentUiModel.Image>.findImageIndex(image: AttachmentUiModel.Image): Int =
    this.indexOfFirst { it.url == image.url }

/**
 * The preview draws once for each value the images provider supplies, so every grid case can be
 * checked side by side.
 */
@Preview
@Composable
private fun Preview(
    @PreviewParameter(ImagesPreviewParameterProvider::class) images: AttachmentUiModel.Images,
) {
    VallelixPreviewTheme {
        // No click callback is passed here, so the default does nothing when an image is tapped in
        // the preview.
        ImageAttachments(
            modifier = Modifier.fillMaxWidth(),
            images = images.attachments,
        )
    }
}
