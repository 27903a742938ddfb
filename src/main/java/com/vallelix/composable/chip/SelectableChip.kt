/*
 * Draws a one-line chip with an optional leading slot, a name and an optional remove button.
 * SelectableChip reads the variant once through private SelectableChipType extensions. These
 * extensions pick the shape, text style, padding, border and whether the remove button appears.
 * The when branches in each extension name every variant and have no else branch. A new variant
 * therefore has to be added to each of these functions.
 */
package com.vallelix.composable.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.vallelix.R
import com.vallelix.composable.avatar.Avatar
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun SelectableChip(
    modifier: Modifier = Modifier,
    name: String,
    type: SelectableChipType,
    content: (@Composable () -> Unit)? = null,
    onRemove: (() -> Unit)? = null,
) {
    // The button appears only for Tag or User, and only when onRemove is non-null. Recipient never
    // shows it, even when a callback is passed.
    val showRemoveButton = type.showRemoveButton(onRemove)
    val shape = type.shape()
    // Only User and Recipient get the 1dp border. Tag falls back to the empty Modifier, so the
    // chain below does not change.
    val borderModifier = if (type.hasBorder()) Modifier.border(1.dp, VallelixTheme.colorScheme.borderSecondary, shape) else Modifier

    // The caller's modifier comes first, so its padding lies outside the background. Background
    // and border come before the inner padding, so they cover the padded area, not just the
    // content.
    Row(
        modifier = modifier
            .background(VallelixTheme.colorScheme.bgPrimaryAlt, shape)
            .then(borderModifier)
            .padding(
                start = type.paddingStart(),
                top = type.paddingVertical(),
                end = type.paddingEnd(showRemoveButton),
                bottom = type.paddingVertical(),
            ),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This slot is placed spacingXs before the name by the Row arrangement, for example an
        // avatar.
        content?.invoke()
        // A long name stays on one line and is cut with an ellipsis instead of widening the chip.
        Text(
            text = name,
            style = type.textStyle(),
            softWrap = false,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = VallelixTheme.colorScheme.textPrimary,
        )

        if (showRemoveButton) {
            IconButton(
                onClick = { onRemove?.invoke() },
                modifier = Modifier.size(20.dp),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_cross),
                    tint = VallelixTheme.colorScheme.iconSecondary,
                    contentDescription = null,
                )
            }
        }
    }
}

@Composable
private fun SelectableChipType.shape(): RoundedCornerShape =
    when (this) {
        is SelectableChipType.Tag -> RoundedCornerShape(VallelixTheme.radius.radius3Xl)
        is SelectableChipType.User, is SelectableChipType.Recipient -> RoundedCornerShape(VallelixTheme.radius.radiusFull)
    }

@Composable
private fun SelectableChipType.textStyle(): TextStyle =
    when (this) {
        is SelectableChipType.Tag -> VallelixTheme.typography.textSmMedium
        is SelectableChipType.User, is SelectableChipType.Recipient -> VallelixTheme.typography.textXsMedium
    }

@Composable
private fun SelectableChipType.paddingStart(): Dp =
    when (this) {
        is SelectableChipType.Tag -> VallelixTheme.spacing.spacingMd
        is SelectableChipType.User, is SelectableChipType.Recipient -> VallelixTheme.spacing.spacingSm
    }

@Composable
private fun SelectableChipType.paddingVertical(): Dp =
    when (this) {
        is SelectableChipType.Tag -> VallelixTheme.spacing.spacingSm
        is SelectableChipType.User, is SelectableChipType.Recipient -> VallelixTheme.spacing.spacingXs
    }

private fun SelectableChipType.showRemoveButton(onRemove: (() -> Unit)?): Boolean =
    when (this) {
        is SelectableChipType.Tag, is SelectableChipType.User -> onRemove != null
        is SelectableChipType.Recipient -> false
    }

/**
 * The end padding shrinks to spacingXs when the 20dp button is present. Without it, Tag is
 * symmetric (spacingMd on both sides), while User and Recipient use spacingSm at the start and
 * spacingLg at the end.
 */
@Composable
private fun SelectableChipType.paddingEnd(showRemoveButton: Boolean): Dp =
    when (this) {
        is SelectableChipType.Tag -> if (showRemoveButton) VallelixTheme.spacing.spacingXs else VallelixTheme.spacing.spacingMd
        is SelectableChipType.User, is SelectableChipType.Recipient -> if (showRemoveButton) VallelixTheme.spacing.spacingXs else VallelixTheme.spacing.spacingLg
    }

private fun SelectableChipType.hasBorder(): Boolean =
    when (this) {
        is SelectableChipType.Tag -> false
        is SelectableChipType.User, is SelectableChipType.Recipient -> true
    }

@ThemePreview
@Composable
private fun SelectableChipTagPreview() =
    VallelixPreviewTheme {
        SelectableChip(
            name = "#ShareYourThoughts",
            type = SelectableChipType.Tag,
            onRemove = {},
        )
    }

@ThemePreview
@Composable
private fun SelectableChipUserPreview() =
    VallelixPreviewTheme {
        // The outer padding here sits outside the bordered background, as set by the modifier
        // order in SelectableChip.
        SelectableChip(
            modifier = Modifier.padding(16.dp),
            name = "Robin Fields",
            type = SelectableChipType.User,
            onRemove = {},
        )
    }

@ThemePreview
@Composable
private fun SelectableChipRecipientPreview() =
    VallelixPreviewTheme {
        // This passes no onRemove, and the Recipient variant would hide the button anyway.
        SelectableChip(
            name = "Robin Fields",
            type = SelectableChipType.Recipient,
            content = {
                Avatar(
                    modifier = Modifier.size(20.dp),
                    imageUrl = null,
                )
            },
        )
    }
