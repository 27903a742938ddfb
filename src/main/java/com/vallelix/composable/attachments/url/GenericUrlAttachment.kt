/*
 * Renders a URL attachment as a clickable card, with a fixed-size thumbnail at the start and a
 * text column filling the rest of the width. GenericUrlAttachment builds the outer Row's shape,
 * border, background and click handling, then places the thumbnail and the details in that order.
 * The details column takes the remaining width through weight, so the thumbnail keeps its 88 by
 * 104 dp size. The thumbnail loads asynchronously through Coil and shows a broken-image drawable
 * if the request fails.
 */
package com.vallelix.composable.attachments.url

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

/**
 * Modifier order matters here: clip comes before background and clickable, so both the fill and
 * the press ripple stay inside the rounded corners. The border uses the same shape, so its outline
 * follows the clipped edge.
 */
@Composable
fun GenericUrlAttachment(
    modifier: Modifier,
    url: AttachmentUiModel.Url,
    onClick: () -> Unit = {},
) = Row(
    modifier = modifier
        .clip(RoundedCornerShape(VallelixTheme.radius.radiusSm))
        .border(
            width = 1.dp,
            color = VallelixTheme.colorScheme.borderSecondary,
            shape = RoundedCornerShape(VallelixTheme.radius.radiusSm),
        )
        .background(VallelixTheme.colorScheme.bgPrimary)
        .clickable(onClick = onClick),
    horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingLg),
    verticalAlignment = Alignment.CenterVertically,
) {
    // The thumbnail is placed first so it sits flush against the card's start edge, and spacedBy
    // with spacingLg sets the gap before the details.
    GenericUrlThumbnail(url)
    GenericUrlDetails(url)
}

/**
 * The RowScope receiver is what makes weight(1f) available. Start padding is left out because the
 * parent Row's spacing already separates this column from the thumbnail.
 */
@Composable
private fun RowScope.GenericUrlDetails(url: AttachmentUiModel.Url) =
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(
                top = VallelixTheme.spacing.spacingLg,
                end = VallelixTheme.spacing.spacingLg,
                bottom = VallelixTheme.spacing.spacingLg,
            ),
        verticalArrangement = Arrangement.spacedBy(
            VallelixTheme.spacing.spacingXxs,
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        // The title may wrap to two lines before it is ellipsized, while the description and
        // provider lines below are limited to one.
        Text(
            text = url.title,
            color = VallelixTheme.colorScheme.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = VallelixTheme.typography.textSmSemibold,
        )
        Text(
            text = url.description,
            color = VallelixTheme.colorScheme.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = VallelixTheme.typography.textXsRegular,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                VallelixTheme.spacing.spacingXs,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The link icon is decorative, so it has no content description, and it is sized to
            // sit beside the extra-small provider text.
            Icon(
                painter = painterResource(R.drawable.ic_link),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = VallelixTheme.colorScheme.fgQuarterary,
            )
            Text(
                text = url.providerUrl,
                color = VallelixTheme.colorScheme.textQuarterary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = VallelixTheme.typography.textXsRegular,
            )
        }
    }

/**
 * Only the start corners are rounded, matching the card's left corners, while the end edge meets
 * the text column squarely. Crop fills the fixed box and trims whatever overflows it.
 */
@Composable
private fun GenericUrlThumbnail(url: AttachmentUiModel.Url) =
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(url.thumbnailUrl)
            .error(R.drawable.broken_image)
            .build(),
        contentDescription = "image content",
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    topStart = VallelixTheme.radius.radiusSm,
                    topEnd = 0.dp,
                    bottomEnd = 0.dp,
                    bottomStart = VallelixTheme.radius.radiusSm,
                ),
            )
            .size(width = 88.dp, height = 104.dp),
        contentScale = ContentScale.Crop,
    )

@ThemePreview
@Composable
private fun Preview() =
    VallelixPreviewTheme {
        GenericUrlAttachment(Modifier, AttachmentUiModel.LoadingUrlPreview)
    }
