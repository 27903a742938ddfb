/*
 * Shows the first attachment of a list as a full-width cropped image, with a delete button in its
 * top-end corner. A LaunchedEffect keyed on that attachment resolves the image URL and its
 * original size. It takes them either from the local preview or from a Giphy lookup by id, and
 * writes them into remembered state that drives the AsyncImage. The aspect ratio uses that size
 * when both dimensions are known and a default otherwise.
 */
package com.vallelix.composable.composer.attachments.gif

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.error
import com.giphy.sdk.core.GPHCore
import com.vallelix.composable.composer.attachments.image.ComposerDeleteImageButton
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.CommonUtils
import com.vallelix.util.UiSize
import nl.vallelix.libema.R

@Composable
fun ComposerGifAttachment(
    modifier: Modifier,
    gifs: List<ComposeAttachmentUiModel>,
    onDelete: (ComposeAttachmentUiModel) -> Unit = { },
) {
    // An empty list draws nothing; this early return also keeps gifs.first() below from throwing.
    if (gifs.isEmpty()) {
        return
    }

    // Keyed on the list, so a new list resets the shown attachment to its first element.
    var gif by remember(gifs) {
        mutableStateOf(gifs.first())
    }

    // Not keyed on gif, so after a change the previous URL and size stay visible until the Giphy
    // callback replaces them.
    var imageUrl by remember {
        mutableStateOf("")
    }
    var height: Int? by remember { mutableStateOf(null) }
    var width: Int? by remember { mutableStateOf(null) }
    // Gives the callback the latest gif, so the staleness check compares against what is shown
    // now, not what was captured.
    val currentGif by rememberUpdatedState(gif)

    LaunchedEffect(gif) {
        val requested = gif
        val giphyId = gif.giphyId
        // Without a Giphy id the local preview is shown, and height and width are cleared, so the
        // default aspect ratio applies.
        if (giphyId.isNullOrEmpty()) {
            imageUrl = gif.previewUri
            height = null
            width = null
        } else {
            // Results arrive in a callback, so the effect finishes before the URL is set; a late
            // callback for an earlier gif is ignored.
            GPHCore.gifById(giphyId) { response, e ->
                if (currentGif != requested) {
                    return@gifById
                }
                // On a lookup error the URL and size are cleared, so the default ratio applies.
                if (e != null) {
                    imageUrl = ""
                    height = null
                    width = null
                    return@gifById
                }
                // A missing response, data or original rendition falls back to an empty URL and
                // null dimensions.
                val original = response?.data?.images?.original
                imageUrl = original?.gifUrl ?: ""
                height = original?.height
                width = original?.width
            }
        }
    }

    Box(modifier) {
        // The ratio needs both height and width; in preview mode the default is used instead of
        // CommonUtils.getSafeRatio.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .crossfade(true)
                .error(R.drawable.broken_image)
                .build(),
            contentDescription = "image content",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(
                    height?.let { height ->
                        width?.let { width ->
                            if (LocalInspectionMode.current) UiSize.defaultImageAspectRatio
                            else CommonUtils.getSafeRatio(height.toFloat(), width)
                        }
                    } ?: UiSize.defaultImageAspectRatio,
                ),
            contentScale = ContentScale.Crop,
        )

        // Deleting reports the attachment currently shown.
        ComposerDeleteImageButton(
            modifier = Modifier
                .align(alignment = Alignment.TopEnd)
                .offset(
                    x = -VallelixTheme.spacing.spacingLg,
                    y = VallelixTheme.spacing.spacingLg,
                ),
            onClick = {
                onDelete(gif)
            },
        )
    }
}
