/*
 * Draws a collapsible settings card for the composer, with a header row and two switches that
 * allow comments and reactions. Tapping the header flips a local expanded flag. That flag rotates
 * the chevron, swaps the header colors, and shows or hides the switch section. The switch values
 * come in as parameters, and changes go out only through the callbacks, so the caller owns those
 * values and must pass the new ones back for a switch to move.
 */
package com.vallelix.composable.composer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.NoRippleInteractionSource
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

@Composable
fun ComposerSettings(
    commentable: Boolean,
    reactable: Boolean,
    onCommentableCheckChange: (Boolean) -> Unit,
    onReactableCheckChange: (Boolean) -> Unit
) {
    // Plain remember, not rememberSaveable, so the card starts collapsed and returns to collapsed
    // whenever this composable leaves and re-enters composition.
    var expanded by remember { mutableStateOf(false) }

    ComposerCardItem(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = VallelixTheme.spacing.spacingLg)
        .animateContentSize(),
    ) {
        // Each tap toggles the flag, which recomposes both the header and the AnimatedVisibility
        // below.
        CollapsedSection(expanded) {
            expanded = !expanded
        }

        // While collapsed, ExpandedSection is not composed once its exit animation ends, so the
        // switches exist only while expanded.
        AnimatedVisibility(visible = expanded) {
            ExpandedSection(
                commentable = commentable,
                reactable = reactable,
                onCommentableCheckChange = onCommentableCheckChange,
                onReactableCheckChange = onReactableCheckChange
            )
        }
    }
}

@Composable
private fun CollapsedSection(expanded: Boolean, onClick: () -> Unit) {
    val fgSecondary = VallelixTheme.colorScheme.fgSecondary
    val fgQuinary = VallelixTheme.colorScheme.fgQuinary
    val textPrimary = VallelixTheme.colorScheme.textPrimary
    val textDisabled = VallelixTheme.colorScheme.textDisabled

    // Expanding animates 0 to 180 degrees, so the down chevron ends up pointing up; collapsing
    // runs from 180 back to 0.
    val rotationAngle by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = "chevron rotation"
    )

    // Keyed on expanded and the theme colors, so the tint is rebuilt on each toggle or theme change
    // and swaps at once instead of animating like the chevron does.
    val iconTint by remember(expanded, fgQuinary, fgSecondary) {
        mutableStateOf(if (expanded) fgQuinary else fgSecondary)
    }

    // Follows the same keyed rule as iconTint: while expanded the title uses the disabled text
    // color, otherwise the primary one.
    val textColor by remember(expanded, textDisabled, textPrimary) {
        mutableStateOf(if (expanded) textDisabled else textPrimary)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableNoRipple(onClick)
            .padding(VallelixTheme.spacing.spacingLg),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_settings),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = iconTint
        )
        Text(
            text = stringResource(R.string.SETTINGS_TITLE),
            style = VallelixTheme.typography.textSmMedium,
            color = textColor,
            modifier = Modifier.weight(1f),
        )
        Icon(
            painter = painterResource(R.drawable.ic_chevron_down),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .rotate(rotationAngle),
            tint = VallelixTheme.colorScheme.fgSecondary
        )
    }
}

@Composable
private fun ExpandedSection(
    commentable: Boolean,
    reactable: Boolean,
    onCommentableCheckChange: (Boolean) -> Unit,
    onReactableCheckChange: (Boolean) -> Unit
) {
    // With four spacingMd spacers, the gaps are the same above the first switch, on both sides of
    // the divider, and below the second switch.
    Column {
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))
        SettingsSwitch(
            checked = commentable,
            iconRes = R.drawable.ic_comment,
            label = stringResource(R.string.COMPOSE_ALLOW_COMMENT),
            onCheckedChange = onCommentableCheckChange
        )
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = VallelixTheme.spacing.spacingLg),
            thickness = 1.dp,
            color = VallelixTheme.colorScheme.borderSecondary
        )
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))
        SettingsSwitch(
            checked = reactable,
            iconRes = R.drawable.ic_reaction_like_inactive,
            label = stringResource(R.string.COMPOSE_ALLOW_REACTION),
            onCheckedChange = onReactableCheckChange
        )
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))
    }
}

/**
 * Holds no state of its own: checked is drawn as given, and a tap only reports the new value.
 */
@Composable
private fun SettingsSwitch(
    checked: Boolean,
    iconRes: Int,
    label: String,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = VallelixTheme.spacing.spacingLg),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = VallelixTheme.colorScheme.fgSecondary
        )
        Text(
            text = label,
            style = VallelixTheme.typography.textSmMedium,
            color = VallelixTheme.colorScheme.textPrimary,
            modifier = Modifier.weight(1f)
        )
        // Remembered so each switch keeps one interaction source across recompositions instead of
        // getting a new one on every pass.
        val interactionSource = remember { NoRippleInteractionSource() }
        Switch(
            checked = checked,
            onCheckedChange = { onCheckedChange(it) },
            interactionSource = interactionSource,
            colors = SwitchDefaults.colors(
                checkedThumbColor = VallelixTheme.colorScheme.buttonPrimaryFg,
                checkedTrackColor = VallelixTheme.colorScheme.buttonPrimaryBg,
                checkedBorderColor = Color.Transparent,
                uncheckedThumbColor = VallelixTheme.colorScheme.fgWhite,
                uncheckedTrackColor = VallelixTheme.colorScheme.bgTertiaryAlt,
                uncheckedBorderColor = Color.Transparent
            )
        )
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // Uses one switch on and one off, so both color sets can be seen. The callbacks do
        // nothing, so tapping a switch in the preview leaves it unchanged, and the switches appear
        // only after the header is tapped.
        ComposerSettings(
            commentable = true,
            reactable = false,
            onCommentableCheckChange = {},
            onReactableCheckChange = {},
        )
    }
}
