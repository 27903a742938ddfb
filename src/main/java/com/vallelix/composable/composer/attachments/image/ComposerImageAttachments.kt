/*
 * Lays out a message composer's image attachments as a preview grid chosen by how many images
 * there are: one image keeps its own proportions, two stack as full-width strips, three put one
 * strip above a pair, and four or more put one strip above three tiles. The public entry point
 * picks a layout and passes it the caller's modifier through a container that fades the grid with
 * LoadingAnimationWrapper while any image is uploading. On top of the grid it places an edit
 * button for several images or a delete button for exactly one. Each tile reports taps back with
 * its own model.
 */
package com.vallelix.composable.composer.attachments.image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.vallelix.composable.LoadingAnimationWrapper
import com.vallelix.composable.button.ButtonSize
import com.vallelix.composable.button.secondary.SecondaryButton
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.CommonUtils
import com.vallelix.util.UiAlpha
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

@Composable
fun ComposerImageAttachments(
    modifier: Modifier,
    images: List<ComposeAttachmentUiModel>,
    onImageClick: (ComposeAttachmentUiModel) -> Unit = {},
    onEditClick: () -> Unit = {},
    onDeleteClick: (ComposeAttachmentUiModel) -> Unit = {},
) {
    // Drawing nothing for an empty list lets every layout below call images.first() without its
    // own check.
    if (images.isEmpty()) return

    // Both flags are keyed on the list instance, and after the empty guard exactly one of them is
    // true, so the edit and delete buttons never appear together.
    val isMultiple by remember(images) { derivedStateOf { images.size > 1 } }
    val isSingle by remember(images) { derivedStateOf { images.size == 1 } }

    ComposerImagesContainer(modifier, images) {
        // Counts above four fall into the four-image layout, which draws the first four and counts
        // the rest in an overlay; six images show four tiles and "+2".
        when (images.size) {
            1 -> SingleImageAttachment(it, images.first(), onImageClick)
            2 -> TwoImageAttachments(it, images, onImageClick)
            3 -> ThreeImageAttachments(it, images, onImageClick)
            else -> FourImageAttachments(it, images, onImageClick)
        }

        // The buttons are built on a fresh Modifier rather than the one handed to the layout, so
        // the upload fade does not reach them.
        if (isMultiple) {
            EditButton(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(x = VallelixTheme.spacing.spacingLg, y = VallelixTheme.spacing.spacingSm),
                onEditClick,
            )
        }

        // With one image the delete button sits in the top-right corner, moved inward by the
        // negative x offset, and always removes that one image.
        if (isSingle) {
            ComposerDeleteImageButton(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = -VallelixTheme.spacing.spacingLg, y = VallelixTheme.spacing.spacingSm),
                onClick = { onDeleteClick(images.first()) },
            )
        }
    }
}

@Composable
private fun ComposerImagesContainer(
    modifier: Modifier,
    images: List<ComposeAttachmentUiModel>,
    content: @Composable BoxScope.(Modifier) -> Unit,
) {
    // The flag is computed once per images instance and never written afterwards, so it changes
    // only when a different list is passed in.
    val isUploading by remember(images) { mutableStateOf(images.any { it.isUploadInProgress }) }

    Box(contentAlignment = Alignment.TopStart) {
        if (isUploading) {
            // The wrapper supplies an alpha that is folded into the layout's modifier, so the
            // whole grid fades as one block while uploading.
            LoadingAnimationWrapper(
                content = { alpha -> this@Box.content(modifier.alpha(alpha)) },
            )
        } else {
            // Running the content with the Box as receiver is what lets the caller's lambda use
            // align on its buttons.
            this@Box.content(modifier)
        }
    }
}

/**
 * Needs at least four images, since it reads indices 0 to 3 without checks; anything past index 3
 * is only counted, not drawn.
 */
@Composable
private fun FourImageAttachments(
    modifier: Modifier,
    images: List<ComposeAttachmentUiModel>,
    onImageClick: (ComposeAttachmentUiModel) -> Unit,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs)) {
        ComposerImageAttachment(
            Modifier
                .fillMaxWidth()
                .aspectRatio(3.64f)
                .clickableNoRipple { onImageClick(images.first()) },
            images.first(),
        )

        // The lower row uses the same 3.64 ratio as the top strip, so both bands take the same
        // height for a given width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(3.64f),
            horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
            verticalAlignment = Alignment.Top,
        ) {
            ComposerImageAttachment(
                Modifier
                    .weight(1f)
                    .aspectRatio(1.17f)
                    .clickableNoRipple { onImageClick(images[1]) },
                images[1],
            )
            ComposerImageAttachment(
                Modifier
                    .weight(1f)
                    .aspectRatio(1.17f)
                    .clickableNoRipple { onImageClick(images[2]) },
                images[2],
            )
            // The fourth tile is wrapped in a Box so the count overlay can be stacked over it at
            // the same size.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1.17f),
            ) {
                ComposerImageAttachment(
                    Modifier
                        .fillMaxSize()
                        .clickableNoRipple { onImageClick(images[3]) },
                    images[3],
                )
                // The label counts images that are not drawn; seven images give "+3".
                if (images.size > 4) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(VallelixTheme.colorScheme.bgOverlay.copy(alpha = UiAlpha.bgOverlayAlpha)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = "+" + (images.size - 4),
                            color = VallelixTheme.colorScheme.textWhite,
                            style = VallelixTheme.typography.textSmMedium,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one image at its own proportions when they are known, otherwise at the default ratio.
 */
@Composable
private fun SingleImageAttachment(
    modifier: Modifier,
    model: ComposeAttachmentUiModel,
    onImageClick: (ComposeAttachmentUiModel) -> Unit,
) {
    // Stored dimensions are used only when both are present and the code is not running in an
    // inspection preview; a missing width or height falls back to the default ratio.
    val safeRatioModifier = if (model.width != null && model.height != null && !LocalInspectionMode.current) {
        Modifier.aspectRatio(CommonUtils.getSafeRatio(model.height, model.width))
    } else {
        Modifier.aspectRatio(UiSize.defaultImageAspectRatio)
    }
    ComposerImageAttachment(
        modifier.then(safeRatioModifier).clickableNoRipple { onImageClick(model) },
        model,
    )
}

/**
 * Needs at least three images; the top strip spans the width and the second and third images share
 * the row below at equal widths.
 */
@Composable
private fun ThreeImageAttachments(
    modifier: Modifier,
    images: List<ComposeAttachmentUiModel>,
    onImageClick: (ComposeAttachmentUiModel) -> Unit,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs)) {
        ComposerImageAttachment(
            Modifier
                .fillMaxWidth()
                .aspectRatio(3.64f)
                .clickableNoRipple { onImageClick(images.first()) },
            images.first(),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(3.64f),
            horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
            verticalAlignment = Alignment.Top,
        ) {
            ComposerImageAttachment(
                Modifier
                    .weight(1f)
                    .aspectRatio(1.78f)
                    .clickableNoRipple { onImageClick(images[1]) },
                images[1],
            )
            ComposerImageAttachment(
                Modifier
                    .weight(1f)
                    .aspectRatio(1.78f)
                    .clickableNoRipple { onImageClick(images[2]) },
                images[2],
            )
        }
    }
}

/**
 * Needs at least two images; both are drawn as full-width strips at the same 3.67 ratio, one above
 * the other.
 */
@Composable
private fun TwoImageAttachments(
    modifier: Modifier,
    images: List<ComposeAttachmentUiModel>,
    onImageClick: (ComposeAttachmentUiModel) -> Unit,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs)) {
        ComposerImageAttachment(
            Modifier
                .fillMaxWidth()
                .aspectRatio(3.67f)
                .clickableNoRipple { onImageClick(images.first()) },
            images.first(),
        )
        ComposerImageAttachment(
            Modifier
                .fillMaxWidth()
                .aspectRatio(3.67f)
                .clickableNoRipple { onImageClick(images[1]) },
            images[1],
        )
    }
}

/**
 * Compact extra-small secondary button with a localized label and an edit icon; the click is
 * forwarded unchanged.
 */
@Composable
private fun EditButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    SecondaryButton(
        modifier = modifier,
        text = stringResource(R.string.ACTION_EDIT),
        painter = painterResource(R.drawable.ic_edit),
        color = VallelixTheme.colorScheme.buttonSecondaryFg,
        size = ButtonSize.XS,
        onClick = onClick,
    )
}

/**
 * Renders the attachments at full width inside the preview theme, leaving every callback at its
 * no-op default.
 */
@ThemePreview
@Composable
private fun Preview(
    images: List<ComposeAttachmentUiModel>,
) {
    VallelixPreviewTheme {
        ComposerImageAttachments(Modifier.fillMaxWidth(), images)
    }
}
