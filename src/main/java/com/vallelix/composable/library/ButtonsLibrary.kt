/*
 * Renders one themed button preview for each ButtonPreviewType value that
 * ButtonPreviewParameterProvider yields. Inside VallelixPreviewTheme, an exhaustive when maps each
 * variant to the matching PrimaryButton, SecondaryButton or TertiaryButton call. Each call gets
 * fixed label text and an empty click handler. Sized variants add the size name to the label so
 * that renderings of different sizes can be told apart.
 */
package com.vallelix.composable.library

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.vallelix.composable.button.TertiaryButton
import com.vallelix.composable.button.primary.PrimaryButton
import com.vallelix.composable.button.primary.PrimaryButtonDefaults
import com.vallelix.composable.button.secondary.SecondaryButton
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

@ThemePreview
@Composable
private fun Preview(
    @PreviewParameter(ButtonPreviewParameterProvider::class) type: ButtonPreviewType,
) = VallelixPreviewTheme {
    // The when is exhaustive over the sealed class, so a new ButtonPreviewType subclass will not
    // compile until it gets a branch here.
    when (type) {
        is ButtonPreviewType.PrimaryDefault -> PrimaryButton(
            text = "Button Primary ${type.size.name}",
            onClick = {},
            size = type.size,
        )
        is ButtonPreviewType.SecondaryDefault -> SecondaryButton(
            text = "Button Secondary ${type.size.name}",
            onClick = {},
            size = type.size,
        )
        is ButtonPreviewType.PrimaryWithIcon -> PrimaryButton(
            text = "Attending ${type.size.name}",
            painter = painterResource(id = R.drawable.ic_check_circle),
            color = VallelixTheme.colorScheme.fgWhite,
            size = type.size,
            onClick = {},
            colors = PrimaryButtonDefaults.buttonColors(
                containerColor = VallelixTheme.colorScheme.fgSuccessPrimary,
                contentColor = VallelixTheme.colorScheme.buttonPrimaryFg,
            ),
        )
        is ButtonPreviewType.SecondaryWithIcon -> SecondaryButton(
            text = "Not Attending ${type.size.name}",
            painter = painterResource(id = R.drawable.ic_x_circle),
            size = type.size,
            onClick = {},
        )
        is ButtonPreviewType.TertiaryDefault -> TertiaryButton(
            text = "Tertiary Button",
            icon = if (type.hasLeftIcon) painterResource(id = R.drawable.ic_refresh_ccw_05) else null,
            trailingIcon = if (type.hasRightIcon) painterResource(id = R.drawable.ic_refresh_ccw_05) else null,
            onClick = {},
        )
    }
}
