/*
 * Draws a pill-shaped, clickable chip with an icon followed by a text label, and switches its
 * colours on the selected flag. The caller owns selection state: the chip only reads selected and
 * reports taps through onClick, so it looks unchanged until the caller passes a new value. Colours
 * come from a FilterChipColors, which FilterChipDefaults.colors builds from the theme by default,
 * while spacing and typography are read from VallelixTheme.
 */
package com.vallelix.composable.filterchip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

@Composable
fun FilterChip(
    modifier: Modifier = Modifier,
    selected: Boolean,
    label: String,
    icon: Painter,
    colors: FilterChipColors = FilterChipDefaults.colors(),
    onClick: () -> Unit,
) {
    // Order matters here: clip comes before clickable so the press indication is cut to the pill
    // shape, and padding comes after background so the fill also covers the padded area around the
    // icon and text.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(100.dp))
            .clickable(onClick = onClick)
            .background(
                color = if (selected) colors.selectedBackgroundColor else colors.backgroundColor,
                shape = RoundedCornerShape(100.dp),
            )
            .padding(
                horizontal = VallelixTheme.spacing.spacingLg,
                vertical = VallelixTheme.spacing.spacingSm,
            ),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null description leaves the label text as the only accessible name for the chip.
        Icon(
            painter = icon,
            contentDescription = null,
            tint = if (selected) colors.selectedTextColor else colors.textColor,
        )
        Text(
            text = label,
            color = if (selected) colors.selectedTextColor else colors.textColor,
            style = VallelixTheme.typography.textSmMedium,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview theme supplies the VallelixTheme spacing, typography and colours that the chip
    // reads.
    VallelixPreviewTheme {
        FilterChip(
            selected = true,
            label = "All posts",
            icon = painterResource(id = R.drawable.ic_feed_filter_all_posts),
            onClick = {},
        )
    }
}
