/*
 * Renders one composer image attachment as a cropped, asynchronously loaded preview, with an
 * optional delete button pinned near the top-end corner. While the upload is running, the preview
 * is wrapped in LoadingAnimationWrapper; otherwise it is drawn plainly. Both paths hand loading to
 * the private ComposerImage, which builds a Coil request with crossfade and a broken-image
 * fallback.
 */
package com.vallelix.composable.composer.attachments.image

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.error

import com.vallelix.composable.LoadingAnimationWrapper
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import com.vallelix.ui.compose.theme.VallelixTheme

import nl.vallelix.libema.R

@Composable
fun ComposerImageAttachment(
    modifier: Modifier = Modifier,
    image: ComposeAttachmentUiModel,
    showDelete: Boolean = false,
    onDelete: () -> Unit = {},
) {
    // Keyed on image, so a different attachment model resets the stored URI; nothing writes to
    // this state, so it only holds the previewUri captured for that key.
    val imageUrl by remember(image) { mutableStateOf(image.previewUri) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        if (image.isUploadInProgress) {
            // The wrapper supplies the value used as alpha here, so the preview's opacity follows
            // the loading animation while the upload runs.
            LoadingAnimationWrapper {
                ComposerImage(modifier = Modifier.fillMaxSize().alpha(it), uri = imageUrl)
            }
        } else {
            ComposerImage(modifier = Modifier.fillMaxSize(), uri = imageUrl)
        }

        if (showDelete) {
            // Declared after the image so it is drawn on top; the negative x and positive y
            // offsets move it inward from the top-end corner by spacingLg on each axis.
            ComposerDeleteImageButton(
                modifier = Modifier.align(Alignment.TopEnd).offset(
                    x = -VallelixTheme.spacing.spacingLg,
                    y = VallelixTheme.spacing.spacingLg,
                ),
                onClick = onDelete,
            )
        }
    }
}

@Composable
private fun ComposerImage(modifier: Modifier = Modifier, uri: String) {
    // A failed load shows the broken_image drawable, and Crop fills the whole bounds, trimming any
    // overflow.
    AsyncImage(
        modifier = modifier,
        model = ImageRequest.Builder(LocalContext.current)
            .data(uri)
            .crossfade(true)
            .error(R.drawable.broken_image)
            .build(),
        contentDescription = "image content",
        contentScale = ContentScale.Crop,
    )
}
