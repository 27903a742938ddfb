/*
 * Renders a full-width strip with a pin icon followed by the event's location text, on the theme's
 * alternate secondary background with theme spacing. It shows whatever the location field holds
 * and never checks for an empty value.
 */
package com.vallelix.feature.feed.components.event

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.EventTileUiModel
import nl.vallelix.libema.R

@Composable
fun EventLocation(event: EventTileUiModel) {
    // Filling the width lets the background span the whole tile. The icon and text get a fixed gap
    // and are centred vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(VallelixTheme.colorScheme.bgSecondaryAlt)
            .padding(horizontal = VallelixTheme.spacing.spacingXl, vertical = VallelixTheme.spacing.spacingMd),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null content description, accessibility services skip the icon and announce only
        // the text that follows.
        Icon(
            painter = painterResource(id = R.drawable.ic_marker_pin),
            contentDescription = null,
            tint = VallelixTheme.colorScheme.utilityGray500,
        )
        // Shows the inner location field of the event's location model, passed through toString.
        Text(
            text = event.location.location.toString(),
            color = VallelixTheme.colorScheme.textSecondary,
            style = VallelixTheme.typography.textXsMedium,
        )
    }
}
