/*
 * Answers every Coil async image request in previews at once with a success state showing a flat
 * gray image, without using the loader. The painter and the SuccessResult are built from the same
 * ColorImage, so what is drawn matches the result attached to the state.
 */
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

internal class ComposeWrapperPreviewHandler : AsyncImagePreviewHandler {
    override suspend fun handle(
        loader: ImageLoader,
        request: ImageRequest,
    ): AsyncImagePainter.State {
        val image = ColorImage(Color.Gray.toArgb())
        return AsyncImagePainter.State.Success(
            painter = image.asPainter(request.context),
            result =
                SuccessResult(
                    image = image,
                    request = request,
                ),
        )
    }
}
