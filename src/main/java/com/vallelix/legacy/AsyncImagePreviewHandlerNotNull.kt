package com.vallelix.legacy

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import coil3.ColorImage
import coil3.ImageLoader
import coil3.compose.AsyncImagePainter
import coil3.compose.AsyncImagePreviewHandler
import coil3.compose.asPainter
import coil3.request.ImageRequest
import coil3.request.SuccessResult

/**
 * Preview handler of the legacy compose wrapper: every preview request gets the same gray image as
 * a successful result, so a preview never shows an empty or failed image.
 */
class AsyncImagePreviewHandlerNotNull : AsyncImagePreviewHandler {
    override suspend fun handle(imageLoader: ImageLoader, request: ImageRequest): AsyncImagePainter.State {
        val image = ColorImage(Color.Gray.toArgb())
        return AsyncImagePainter.State.Success(
            painter = image.asPainter(request.context),
            result = SuccessResult(
                image = image,
                request = request,
            ),
        )
    }
}
