/*
 * Renders one GIF attachment: Giphy gifs are shown by their Giphy ID in the Giphy Android view,
 * and any other GIF URL is loaded through Coil's AsyncImage.
 */
package com.vallelix.composable.attachments.url

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import com.vallelix.composable.attachments.giphy.GiphyAndroidView
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.util.Logger
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

@Composable
fun GifUrlAttachment(modifier: Modifier, url: AttachmentUiModel.Url) {
    if (url.isGiphyGif()) {
        val giphyId = url.giphyId
        // A null or empty ID renders nothing in place of the gif, and only a warning with the URL
        // is logged.
        if (giphyId.isNullOrEmpty()) {
            // We should always have a Giphy ID for a Giphy gif
            Logger.reportWarning(message = "Giphy ID is missing for giphy attachment: ${url.url}")
        } else {
            GiphyAndroidView(
                modifier = modifier,
                giphyId = giphyId
            )
        }
    } else {
        // On a failed load the broken_image drawable shows, and Crop fills the bounds the caller's
        // modifier sets, cutting off whatever falls outside them.
        AsyncImage(
            modifier = modifier,
            model = ImageRequest.Builder(LocalContext.current)
                .data(url.url)
                .error(R.drawable.broken_image)
                .build(),
            contentDescription = "image content",
            contentScale = ContentScale.Crop
        )
    }
}

@ThemePreview
@Composable
private fun Preview() {
    // The sample has a non-empty Giphy ID, so it does not take the missing-ID warning path.
    val model = AttachmentUiModel.Url(url = "https://api.giphy.com/d3mlE7uhX8KFgEmY", giphyId = "uh430857h8a7dyha")
    VallelixPreviewTheme {
        GifUrlAttachment(modifier = Modifier, url = model)
    }
}
