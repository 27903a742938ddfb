/*
 * Draws a card row for toggling whether something is acknowledgeable, with an asterisk icon, a
 * localized label and a switch. The state is hoisted: the switch shows isAcknowledgeable and
 * reports each toggle through onAcknowledgeableChange. The caller must pass the new value back in
 * on recomposition, or the switch stays where it was. A remembered interaction source replaces the
 * switch's default one, and the preview shows the checked state.
 */
package com.vallelix.feature.news.composer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.vallelix.composable.composer.ComposerCardItem
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.NoRippleInteractionSource
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

@Composable
fun AcknowledgeableInput(isAcknowledgeable: Boolean, onAcknowledgeableChange: (Boolean) -> Unit) {
    ComposerCardItem(modifier = Modifier.Companion.fillMaxWidth().padding(horizontal = VallelixTheme.spacing.spacingLg)) {
        Row(
            modifier = Modifier.Companion.fillMaxWidth()
                .padding(horizontal = VallelixTheme.spacing.spacingLg),
            horizontalArrangement = Arrangement.spacedBy(
                VallelixTheme.spacing.spacingMd
            ),
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            // The icon is tinted with the theme's error foreground color and has no content
            // description, so accessibility services skip it.
            Icon(
                painter = painterResource(R.drawable.ic_asterisk),
                contentDescription = null,
                modifier = Modifier.Companion.size(20.dp),
                tint = VallelixTheme.colorScheme.fgErrorPrimary
            )

            Text(
                text = stringResource(R.string.MAKE_ACKNOWLEDGEABLE),
                modifier = Modifier.Companion.weight(1f),
                color = VallelixTheme.colorScheme.textPrimary,
                style = VallelixTheme.typography.textSmMedium
            )

            // remember keeps one interaction source instance across recompositions; without it,
            // each recomposition would hand the Switch a new source and lose in-progress
            // interaction state.
            val interactionSource = remember { NoRippleInteractionSource() }

            Switch(
                checked = isAcknowledgeable,
                onCheckedChange = { onAcknowledgeableChange(it) },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = VallelixTheme.colorScheme.buttonPrimaryFg,
                    checkedTrackColor = VallelixTheme.colorScheme.buttonPrimaryBg,
                    checkedBorderColor = Color.Companion.Transparent,
                    uncheckedThumbColor = VallelixTheme.colorScheme.fgWhite,
                    uncheckedTrackColor = VallelixTheme.colorScheme.bgTertiaryAlt,
                    uncheckedBorderColor = Color.Companion.Transparent
                ),
                interactionSource = interactionSource
            )
        }
    }
}

@ThemePreview
@Composable
private fun Preview() = VallelixPreviewTheme {
    // The trailing lambda is onAcknowledgeableChange, and it ignores the value, so toggling in the
    // preview leaves the switch checked.
    AcknowledgeableInput(isAcknowledgeable = true) {}
}
