// Stand-in for richeditor-compose-coil3 (com.mohamedrejeb.richeditor.coil3), which the registry here does not serve.
// The rich editor's image loader, loading the images of the rich text with Coil 3.
package com.mohamedrejeb.richeditor.coil3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import com.mohamedrejeb.richeditor.model.ImageData
import com.mohamedrejeb.richeditor.model.ImageLoader

object Coil3ImageLoader : ImageLoader {

    /** The image once Coil has loaded it; null while it loads or when it fails, so nothing is shown. */
    @Composable
    override fun load(model: Any): ImageData? {
        val painter = rememberAsyncImagePainter(model = model)
        val state by painter.state.collectAsState()
        return when (state) {
            is AsyncImagePainter.State.Success -> ImageData(
                painter = painter,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier,
            )
            else -> null
        }
    }
}
