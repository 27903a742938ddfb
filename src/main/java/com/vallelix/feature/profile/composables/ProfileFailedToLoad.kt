/*
 * Shows the profile screen's error state: a box with the tertiary background holds a back button
 * at the top-left and the shared FailedToLoad message in the middle. Both callbacks pass straight
 * through, back to the button and retry to FailedToLoad, so the caller owns navigation and
 * reloading.
 */
package com.vallelix.feature.profile.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.vallelix.composable.FailedToLoad
import com.vallelix.composable.button.NavigationBackButton
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun ProfileFailedToLoad(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit
) {
    // The outer Box takes its size only from the caller's modifier; with the default Modifier it
    // wraps its children, so the background covers only that area.
    Box(
        modifier = modifier.background(VallelixTheme.colorScheme.bgTertiaryAlt),
        contentAlignment = Alignment.TopStart
    ) {
        // The inner Box pads the back button away from the corner without shifting the centered
        // message.
        Box(
            modifier = Modifier.padding(VallelixTheme.spacing.spacingLg),
            contentAlignment = Alignment.TopStart
        ) {
            NavigationBackButton(
                modifier = Modifier.size(UiSize.profileTopBarButtonSize),
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = VallelixTheme.colorScheme.alphaBlack40,
                    contentColor = VallelixTheme.colorScheme.fgWhite
                ),
                onClick = onBackClick
            )
        }
        // align(Alignment.Center) overrides the parent's TopStart for this child only; the
        // arguments are positional, the modifier first and then the retry callback.
        FailedToLoad(
            Modifier
                .fillMaxWidth()
                .padding(VallelixTheme.spacing.spacing6Xl)
                .align(Alignment.Center),
            onRetryClick
        )
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        ProfileFailedToLoad(
            onBackClick = {},
            onRetryClick = {}
        )
    }
}
