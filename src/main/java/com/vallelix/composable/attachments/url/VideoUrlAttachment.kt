/*
 * Renders a video link attachment as a clickable card, with a cropped thumbnail on top and the
 * provider address and title below. VideoUrlAttachment gives the card its rounded shape, border,
 * background and click handling. It passes the same url model to VideoUrlThumbnail and
 * VideoUrlDetails, which only read fields from it. The theme supplies the colours, spacing and
 * radii, so all three composables must run inside VallelixTheme.
 */
package com.vallelix.composable.attachments.url

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.util.UiAlpha
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

@Composable
fun VideoUrlAttachment(
    modifier: Modifier,
    url: AttachmentUiModel.Url,
    onClick: () -> Unit = {}
) {
    // The modifier is clipped before the border, background and clickable are applied, so the fill
    // and the click ripple stay inside the rounded corners. Because clickable wraps the whole
    // column, the thumbnail and the text area form one touch target.
    Column(
        modifier =
            modifier
                .clip(RoundedCornerShape(VallelixTheme.radius.radiusSm))
                .border(
                    width = 1.dp,
                    color = VallelixTheme.colorScheme.borderSecondary,
                    shape = RoundedCornerShape(VallelixTheme.radius.radiusSm)
                ).background(VallelixTheme.colorScheme.bgPrimary)
                .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The thumbnail comes first so it sits flush with the top edge, and its top corners use
        // the same radius as the card.
        VideoUrlThumbnail(url = url)

        VideoUrlDetails(url = url)
    }
}

@Composable
private fun VideoUrlDetails(url: AttachmentUiModel.Url) {
    Column(
        modifier = Modifier.padding(VallelixTheme.spacing.spacingLg),
        verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXxs),
        horizontalAlignment = Alignment.Start
    ) {
        // The link icon and the provider address share one row and are centred vertically against
        // each other.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_link),
                contentDescription = null,
                modifier =
                    Modifier
                        .size(12.dp),
                tint = VallelixTheme.colorScheme.fgQuarterary
            )

            // The provider address is held to one line with an ellipsis, so a long host never
            // wraps under the icon.
            Text(
                text = url.providerUrl,
                color = VallelixTheme.colorScheme.textQuarterary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = VallelixTheme.typography.textXsRegular
            )
        }

        // The title may take two lines before it is ellipsized, which gives it more room than the
        // provider line.
        Text(
            text = url.title,
            color = VallelixTheme.colorScheme.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = VallelixTheme.typography.textSmSemibold
        )
    }
}

@Composable
private fun VideoUrlThumbnail(url: AttachmentUiModel.Url) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // Coil loads thumbnailUrl asynchronously and shows the broken_image drawable if the
        // request fails. The width fills the card and aspectRatio sets the height, so a card 360dp
        // wide gets a thumbnail 200dp tall; Crop fills that box and trims any overflow.
        AsyncImage(
            model =
                ImageRequest
                    .Builder(LocalContext.current)
                    .data(url.thumbnailUrl)
                    .error(R.drawable.broken_image)
                    .build(),
            contentDescription = "video thumbnail",
            modifier =
                Modifier
                    .clip(
                        RoundedCornerShape(
                            topStart = VallelixTheme.radius.radiusSm,
                            topEnd = VallelixTheme.radius.radiusSm
                        )
                    ).fillMaxWidth()
                    .aspectRatio(1.8f),
            contentScale = ContentScale.Crop
        )
        // matchParentSize takes the Box's size, which the image sets, so the semi-transparent
        // layer covers exactly the thumbnail without changing the layout. It is drawn after the
        // image so it dims it, and before the icon so the icon stays at full strength.
        Spacer(
            modifier =
                Modifier.matchParentSize().background(VallelixTheme.colorScheme.bgOverlay.copy(alpha = UiAlpha.bgOverlayAlpha))
        )
        // Color.Unspecified leaves the play drawable's own colours untinted.
        Icon(
            painter = painterResource(id = R.drawable.ic_play_video),
            contentDescription = "Play",
            modifier =
                Modifier
                    .align(
                        Alignment.Center
                    ),
            tint = Color.Unspecified
        )
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // The preview builds a VIDEO-type model with only url and urlType set, so every other
        // field takes its constructor default.
        VideoUrlAttachment(
            modifier = Modifier,
            url =
                AttachmentUiModel.Url(url = "", urlType = AttachmentUiModel.UrlType.VIDEO)
        )
    }
}
