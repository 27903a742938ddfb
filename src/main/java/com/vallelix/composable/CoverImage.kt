/*
 * Loads the image string through Coil into a full-width box whose height follows
 * UiSize.coverImageAspectRatio. The picture is scaled with Crop, so it fills the box and any
 * overflow is cut off instead of leaving bars. A theme background shows behind it while loading or
 * if the load fails, and crossfade fades the result in.
 */
package com.vallelix.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.UiSize

@Composable
fun CoverImage(
    modifier: Modifier = Modifier,
    image: String
) {
    // The caller's modifier comes first, so its settings apply outside the full-width,
    // aspect-ratio and background steps added here.
    AsyncImage(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(UiSize.coverImageAspectRatio)
            .background(VallelixTheme.colorScheme.bgQuarterary),
        model = ImageRequest.Builder(LocalContext.current)
            .data(image)
            .crossfade(true)
            .build(),
        contentDescription = "cover image",
        contentScale = ContentScale.Crop
    )
}
