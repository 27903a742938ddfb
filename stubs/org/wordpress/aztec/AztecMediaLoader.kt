// Stand-in for the Aztec editor (org.wordpress.aztec), which the registry here does not serve.
// Loads the pictures of AztecText's media with Coil 3.
package org.wordpress.aztec

import android.content.Context
import android.graphics.drawable.Drawable
import coil3.SingletonImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest

/** Loads [url] and hands the picture to [onLoaded] on the main thread; failures leave the placeholder. */
internal fun loadAztecMedia(context: Context, url: String, onLoaded: (Drawable) -> Unit) {
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(onSuccess = { image -> onLoaded(image.asDrawable(context.resources)) })
        .build()
    SingletonImageLoader.get(context).enqueue(request)
}
