/*
 * Hosts a Giphy media view from an inflated view binding inside Compose and loads the media for
 * the given Giphy id in its original rendition.
 */
package com.vallelix.composable.attachments.giphy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.giphy.sdk.core.models.enums.RenditionType
import nl.vallelix.vallelix.databinding.GiphyViewBinding

@Composable
fun GiphyAndroidView(
    modifier: Modifier,
    giphyId: String,
) {
    // The update block runs after inflation and again on recomposition, so a new giphyId reloads
    // the same inflated view.
    AndroidViewBinding(
        factory = GiphyViewBinding::inflate,
        modifier = modifier,
        update = {
            embedGPHMediaView.setMediaWithId(
                giphyId,
                RenditionType.original,
            )
        },
    )
}
