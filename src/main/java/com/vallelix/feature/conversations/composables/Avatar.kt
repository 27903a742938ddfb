/*
 * Draws a circular avatar that Coil loads asynchronously and crops, inside a square 2dp larger on
 * every side, with an optional coloured status dot in the bottom-right corner. The dimmed flag
 * fades the whole stack, dot included, to 40 percent opacity.
 */
package com.vallelix.feature.conversations.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import nl.vallelix.libema.R

/**
 * Inset in dp between the outer square and the image circle. The outer size adds it twice, so the
 * default 40dp avatar takes 44dp.
 */
private const val AVATAR_PADDING = 2

@Composable
fun Avatar(
    imageModel: String?,
    size: Dp = 40.dp,
    statusColor: Color? = null,
    dimmed: Boolean = false,
) {
    Box(
        modifier = Modifier
            .size(size + (AVATAR_PADDING * 2).dp)
            .alpha(if (dimmed) 0.4f else 1f),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding is applied before clip and background, so the grey circle and the image sit
        // inside the 2dp margin, and the status dot can overlap that margin.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(AVATAR_PADDING.dp)
                .clip(shape = CircleShape)
                .background(Color.LightGray)
        ) {
            // The person icon shows both while the image loads and when loading fails.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageModel)
                    .crossfade(true)
                    .build(),
                contentDescription = "conversation avatar",
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(id = R.drawable.ic_person),
                error = painterResource(id = R.drawable.ic_person),
                contentScale = ContentScale.Crop
            )
        }
        // A 14dp white disc padded by 2dp leaves a 10dp coloured dot with a white ring. The dot is
        // aligned to the outer box's corner, not to the image circle, and is left out entirely
        // when statusColor is null.
        statusColor?.let { color ->
            Box(
                modifier = Modifier
                    .size(14.dp)
                    .clip(CircleShape)
                    .background(Color.White)
                    .padding(2.dp)
                    .align(Alignment.BottomEnd)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape)
                        .background(color)
                        .align(Alignment.BottomEnd)
                )
            }
        }
    }
}

/**
 * Renders the avatar with no image source and the online status colour.
 */
@Preview
@Composable
private fun AvatarPreview() {
    Avatar(
        imageModel = null,
        statusColor = colorResource(id = R.color.status_online)
    )
}
