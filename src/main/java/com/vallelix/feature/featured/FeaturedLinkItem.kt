/*
 * Renders one tappable row for a featured link: a bordered icon tile on the left, then the link's
 * title and URL stacked on the right, all sized and coloured from VallelixTheme tokens. The caller
 * supplies the LinkUiModel and the click handler, and the row keeps no state of its own. The
 * preview feeds it an overlong title and URL so the ellipsis limits can be checked.
 */
package com.vallelix.feature.featured

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.viewmodel.featured.LinkUiModel

import nl.vallelix.libema.R

@Composable
internal fun FeaturedLinkItem(
    link: LinkUiModel,
    onClick: () -> Unit,
) {
    // Clickable comes before padding in the chain, so the whole padded area, not just the icon and
    // text, takes taps and shows the ripple.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = VallelixTheme.spacing.spacingXl,
                vertical = VallelixTheme.spacing.spacingLg,
            ),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingLg),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Border is applied before background, so the border is drawn over the fill; both use the
        // same rounded shape so their corners line up.
        Box(
            modifier = Modifier
                .size(UiSize.filesListIconSize)
                .border(
                    1.dp,
                    VallelixTheme.colorScheme.borderPrimary,
                    RoundedCornerShape(VallelixTheme.radius.radiusMd),
                )
                .background(
                    VallelixTheme.colorScheme.bgPrimaryAlt,
                    RoundedCornerShape(VallelixTheme.radius.radiusMd),
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The icon's content description is the link title, the same text shown beside it.
            Icon(
                painter = painterResource(R.drawable.ic_link),
                contentDescription = link.title,
                modifier = Modifier.size(16.dp),
                tint = VallelixTheme.colorScheme.fgSecondary,
            )
        }

        // Weight 1f gives the text column all width left after the fixed-size tile and spacing,
        // which is what lets the text below ellipsize instead of widening the row.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title may wrap to two lines before it is cut with an ellipsis.
            Text(
                text = link.title,
                style = VallelixTheme.typography.textSmMedium,
                color = VallelixTheme.colorScheme.textPrimary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )

            // The URL is held to a single line, so a long address like the preview's ends in an
            // ellipsis.
            Text(
                text = link.url,
                style = VallelixTheme.typography.textXsRegular,
                color = VallelixTheme.colorScheme.textQuarterary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // Both strings are deliberately too long for one row, to show truncation in the preview.
        FeaturedLinkItem(
            link = LinkUiModel(
                linkId = 1L,
                title = "Link Title that Will Become Too Long And Should Be Ellipsized",
                url = "https://example.com/long-url-that-will-become-too-long-and-should-be-ellipsized",
            ),
            onClick = {},
        )
    }
}
