/*
 * Shows one image attachment as a cropped, clickable async image whose URL depends on the low data
 * mode preference and whether the MIME type is a GIF. rememberImageUrl picks the URL and returns
 * it as mutable state. The request is rebuilt whenever that state changes. When a load fails, the
 * request listener writes the preview fallback URL into the same state, which triggers one retry
 * with the fallback. When low data mode stills a GIF, a centred GIF badge is drawn over it.
 */
package com.vallelix.composable.attachments.image

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImage
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.error
import coil3.size.Precision
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.module.data.other.isGifMimeType
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.util.compositionlocal.LocalAppConfig
import com.vallelix.util.getImageWidthForLowDataMode
import nl.vallelix.libema.R

@Composable
fun ImageAttachment(
    modifier: Modifier,
    image: AttachmentUiModel.Image,
    onClick: (AttachmentUiModel.Image) -> Unit,
) {
    val context = LocalContext.current

    // Until the preference flow emits, low data mode counts as off, so the first composition can
    // request the full-size URL and then switch once the real value arrives.
    val lowDataModePreference = LocalAppConfig.current.isLowDataModeEnabled().collectAsState(initial = false)

    // Remember GIF check to avoid recomputation on every recomposition
    val isGif by remember(image.mimeType) { mutableStateOf(isGifMimeType(image.mimeType)) }

    val isLowDataModeEnabled = lowDataModePreference.value
    // GIF badge is only shown when the animation is replaced by a still preview
    val showOverlay = isLowDataModeEnabled && isGif

    // Returned as mutable state rather than a plain String so that the error listener below can
    // swap in the fallback URL.
    val url = rememberImageUrl(context, image, isLowDataModeEnabled, isGif)

    // Keyed on the URL and the preference, so a fallback swap or a preference change yields a new
    // request object, which makes AsyncImage start a fresh load.
    val imgRequest =
        remember(url.value, isLowDataModeEnabled) {
            ImageRequest.Builder(context)
                .data(url.value)
                .crossfade(true)
                .apply {
                    // When low data mode is disabled, use exact size for sharp rendering
                    // When enabled, allow approximate sizing for memory efficiency
                    if (!isLowDataModeEnabled) {
                        precision(Precision.EXACT)
                    }
                }
                .error(R.drawable.broken_image)
                .listener(
                    object : ImageRequest.Listener {
                        override fun onError(
                            request: ImageRequest,
                            result: ErrorResult,
                        ) {
                            // If the current URL already refers to the fallback value
                            // don't bother waiting for a new load
                            if (request.data != image.previewFallbackUrl) {
                                // Writing the state changes a key of the remember above, so the
                                // fallback URL gets loaded. If the fallback fails as well,
                                // request.data equals it, nothing is written, and the broken_image
                                // error drawable stays.
                                url.value = image.previewFallbackUrl
                            }
                        }
                    },
                )
                .build()
        }

    Box(
        modifier = modifier.clickableNoRipple { onClick(image) },
        contentAlignment = Alignment.TopStart,
    ) {
        // Fills the Box, whose size comes from the caller's modifier, and crops to cover it.
        AsyncImage(
            model = imgRequest,
            contentDescription = "image content",
            contentScale = ContentScale.Crop,
            modifier = Modifier.matchParentSize(),
        )

        if (showOverlay) {
            Image(
                painter = painterResource(R.drawable.ic_gif),
                contentDescription = image.name,
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }
}

/**
 * Chooses the URL to load and keeps it in state that persists until the image, preference, screen
 * width or GIF flag changes. Any fallback swap is dropped when one of them changes.
 */
@Composable
private fun rememberImageUrl(
    context: Context,
    image: AttachmentUiModel.Image,
    isLowDataModeEnabled: Boolean,
    isGif: Boolean,
): MutableState<String> {
    // Cache screen width to avoid repeated lookups
    val screenWidth =
        remember(context.resources.displayMetrics) {
            context.resources.displayMetrics.widthPixels
        }

    // Example: a GIF with low data mode off loads image.url unchanged. Any other case appends a
    // width query, so if getImageWidthForLowDataMode returned 540 the result is image.url followed
    // by "?w=540".
    return remember(image, isLowDataModeEnabled, screenWidth, isGif) {
        val finalUrl =
            if (isGif && !isLowDataModeEnabled) {
                // For GIFs without low data mode, use original URL for full animation
                image.url
            } else {
                // Use optimized sizing based on preference
                val optimalWidth =
                    getImageWidthForLowDataMode(
                        screenWidth = screenWidth,
                        isLowDataModeEnabled = isLowDataModeEnabled,
                    )
                "${image.url}?w=$optimalWidth"
            }

        mutableStateOf(finalUrl)
    }
}
