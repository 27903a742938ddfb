/*
 * Holds reusable composable lambdas: a play icon and two full-width VideoAttachment renderings
 * built from FeedUiMocks data with a click handler that does nothing.
 */
package com.vallelix.composable.attachments.video

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.vallelix.feature.feed.FeedUiMocks
import nl.vallelix.libema.R

internal object ComposableSingletonsVideoAttachment {
    /**
     * Color.Unspecified applies no tint, so the drawable keeps its own colors, and "Play" is the
     * label accessibility services read.
     */
    val playIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_play_video),
            contentDescription = "Play",
            tint = Color.Unspecified
        )
    }

    val videoAttachmentDefault: @Composable () -> Unit = {
        VideoAttachment(
            modifier = Modifier.fillMaxWidth(),
            video = FeedUiMocks.createVideoAttachment(),
            onClick = {}
        )
    }

    /**
     * Differs from videoAttachmentDefault only by passing null width and height to the mock
     * factory.
     */
    val videoAttachmentMock: @Composable () -> Unit = {
        VideoAttachment(
            modifier = Modifier.fillMaxWidth(),
            video = FeedUiMocks.createVideoAttachment(
                width = null,
                height = null
            ),
            onClick = {}
        )
    }
}
