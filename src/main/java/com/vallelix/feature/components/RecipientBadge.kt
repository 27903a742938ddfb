/*
 * Draws a full-width clickable row holding a label, a small icon and the badge's recipients, laid
 * out in that order. Spacing, colors and text styles all come from VallelixTheme. Clicks go to
 * onClick, which does nothing unless the caller passes a handler.
 */
package com.vallelix.feature.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.RecipientsBadge
import nl.vallelix.libema.R

@Composable
fun RecipientBadge(
    modifier: Modifier = Modifier,
    recipientBadge: RecipientsBadge,
    onClick: () -> Unit = { },
) {
    // clickable comes before padding in the chain, so the touch target covers the padded area as
    // well as the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = VallelixTheme.spacing.spacingLg, vertical = VallelixTheme.spacing.spacingSm),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label comes from the COMPOSE_TO string resource and uses a different color token
        // from the recipients text.
        Text(
            text = stringResource(R.string.COMPOSE_TO),
            color = VallelixTheme.colorScheme.textQuarterary,
            style = VallelixTheme.typography.textXsRegular,
        )

        // The null contentDescription marks the icon as decorative, so accessibility services skip
        // it. Its size is fixed at 8dp whatever the text size.
        Icon(
            painter = painterResource(R.drawable.ic_play),
            contentDescription = null,
            modifier = Modifier.size(8.dp),
            tint = VallelixTheme.colorScheme.fgTertiary,
        )

        // Recipients are shown through toString(), so the text users see is whatever that type's
        // toString produces.
        Text(
            text = recipientBadge.recipients.toString(),
            color = VallelixTheme.colorScheme.textTertiary,
            style = VallelixTheme.typography.textXsMedium,
        )
    }
}
