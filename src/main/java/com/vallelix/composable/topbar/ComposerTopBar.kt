/*
 * Draws a composer screen's top bar: a back button, a centered title and one pill-shaped action
 * button in a single row on the theme's alternate background. The caller supplies the title,
 * whether the action is enabled, and the two click callbacks, which default to doing nothing. The
 * bar keeps no state of its own and simply recomposes when these inputs change.
 */
package com.vallelix.composable.topbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.vallelix.composable.button.NavigationBackButton
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

/**
 * buttonText defaults to the POST string resource, resolved during composition, so callers pass it
 * only for another label; enabled affects just the action button, never the back button.
 */
@Composable
fun ComposerTopBar(
    title: String,
    buttonText: String = stringResource(R.string.POST),
    enabled: Boolean,
    onNavigateBack: () -> Unit = {},
    onButtonClick: () -> Unit = {}
) {
    Surface(color = VallelixTheme.colorScheme.bgPrimaryAlt) {
        // Window insets padding keeps the row clear of the system bars the way a Material top app
        // bar would, before the horizontal padding is added.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(TopAppBarDefaults.windowInsets)
                .padding(horizontal = UiSize.topAppBarHorizontalPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            NavigationBackButton(
                onClick = onNavigateBack
            )

            // Weight 1f gives the title all width left over after the buttons and spacers, so it
            // is centered within that leftover space rather than across the whole bar.
            Text(
                modifier = Modifier.weight(1f),
                text = title,
                color = VallelixTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center,
                style = VallelixTheme.typography.textSmSemibold
            )

            Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingXs))

            // Lowering the minimum size to 1.dp lets the button shrink to its text plus content
            // padding instead of Material's standard minimum.
            Button(
                modifier = Modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
                onClick = onButtonClick,
                enabled = enabled,
                shape = RoundedCornerShape(VallelixTheme.radius.radiusFull),
                colors = ButtonDefaults.buttonColors(
                    containerColor = VallelixTheme.colorScheme.buttonPrimaryBg,
                    contentColor = VallelixTheme.colorScheme.buttonPrimaryFg,
                    disabledContainerColor = VallelixTheme.colorScheme.bgDisabled,
                    disabledContentColor = VallelixTheme.colorScheme.fgDisabled
                ),
                contentPadding = PaddingValues(
                    horizontal = VallelixTheme.spacing.spacingXl,
                    vertical = VallelixTheme.spacing.spacingXs,
                )
            ) {
                Text(
                    text = buttonText,
                    style = VallelixTheme.typography.textXsSemibold,
                )
            }

            // Adds a gap after the button on top of the row's horizontal padding.
            Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingLg))
        }
    }
}

/**
 * Previews an enabled bar with a custom label, leaving both callbacks at their no-op defaults.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        ComposerTopBar(
            title = "Message",
            buttonText = "Send",
            enabled = true,
        )
    }
}
