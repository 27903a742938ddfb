/*
 * Draws a full-width card holding one row: a localized description title on the left and a
 * downward chevron on the right. The caller owns what a tap does: a tap anywhere on the row calls
 * onClick, with no ripple. The preview renders the same card inside the preview theme with an
 * empty click handler.
 */
package com.vallelix.feature.news.components

import androidx.compose.animation.animateContentSize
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

import com.vallelix.composable.composer.ComposerCardItem
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

@Composable
fun RTEDescription(onClick: () -> Unit) {
    // The horizontal padding insets the card from the screen edges, and animateContentSize
    // animates any change in the card's measured size instead of letting it jump.
    ComposerCardItem(modifier = Modifier.Companion.fillMaxWidth().padding(horizontal = VallelixTheme.spacing.spacingLg).animateContentSize()) {
        Row(
            modifier = Modifier.Companion.fillMaxWidth().clickableNoRipple(onClick).padding(VallelixTheme.spacing.spacingLg),
            horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.MESSAGE_EVENT_DESCRIPTION_TITLE),
                modifier = Modifier.Companion.weight(1f),
                color = VallelixTheme.colorScheme.textPrimary,
                style = VallelixTheme.typography.textSmMedium
            )

            Icon(
                painter = painterResource(R.drawable.ic_chevron_down),
                contentDescription = null,
                modifier = Modifier.Companion.size(20.dp),
                tint = VallelixTheme.colorScheme.fgSecondary
            )
        }
    }
}

@ThemePreview
@Composable
fun RTEDescriptionPreview() = VallelixPreviewTheme {
    // The empty trailing lambda is onClick, so taps in the preview do nothing.
    RTEDescription {}
}
