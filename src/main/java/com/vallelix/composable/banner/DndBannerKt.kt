/*
 * Renders a do-not-disturb notice as one row: a bell-off icon, a message that takes the leftover
 * width, and a small secondary button whose taps go to the caller's callback. The caller's
 * modifier sizes and places the banner, while the inner row always fills the banner's width. A
 * themed preview shows it at full width.
 */
package com.vallelix.composable.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.vallelix.composable.button.ButtonSize
import com.vallelix.composable.button.secondary.SecondaryButton
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

@Composable
fun DndBanner(
    modifier: Modifier,
    onTurnOffClick: () -> Unit
) {
    // Surface paints the active background behind the whole banner, including the row's padding.
    Surface(
        modifier = modifier,
        color = VallelixTheme.colorScheme.bgActive
    ) {
        // Padding is large horizontally and small vertically, and spacedBy puts the small gap
        // between icon, text and button.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = VallelixTheme.spacing.spacingLg,
                    vertical = VallelixTheme.spacing.spacingSm
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingSm)
        ) {
            // contentDescription is null, so the icon is treated as decorative and the message
            // text carries the meaning.
            Icon(
                painter = painterResource(R.drawable.ic_bell_off),
                contentDescription = null,
                modifier = Modifier.size(size = 16.dp),
                tint = VallelixTheme.colorScheme.fgQuarterary
            )

            // weight(1f) gives the text all width left after the icon and button are measured,
            // which pushes the button to the row's end.
            Text(
                text = stringResource(id = R.string.DO_NOT_DISTURB_MESSAGE_ON),
                modifier = Modifier.weight(1f),
                color = VallelixTheme.colorScheme.textPrimary,
                style = VallelixTheme.typography.textSmSemibold
            )

            // The callback is passed straight through, and the banner keeps no state of its own.
            SecondaryButton(
                text = stringResource(id = R.string.DO_NOT_DISTURB_TURN_OFF),
                size = ButtonSize.XS,
                onClick = onTurnOffClick
            )
        }
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        DndBanner(
            modifier = Modifier.fillMaxWidth(),
            onTurnOffClick = { }
        )
    }
}
