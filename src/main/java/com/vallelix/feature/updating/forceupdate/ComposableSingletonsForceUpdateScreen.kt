/*
 * Keeps composable lambdas as top-level values: one renders the force-update screen with empty
 * callbacks, and two supply button labels read from string resources.
 */
package com.vallelix.feature.updating.forceupdate

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.vallelix.ui.compose.theme.VallelixTheme
import nl.vallelix.libema.R

@Suppress("ktlint")
internal val forceUpdateScreenPreviewContent: @Composable () -> Unit =
    @Composable {
        // All three callbacks do nothing, so taps on this screen have no effect.
        ForceUpdateScreen(
            onDismissed = {},
            onUpdateClicked = {},
            onUseWebClicked = {}
        )
    }

@Suppress("ktlint")
internal val continueInBrowserButtonContent: @Composable RowScope.() -> Unit =
    @Composable {
        Text(
            text = stringResource(R.string.CONTINUE_MOBILE_BROWSER),
            style = VallelixTheme.typography.textXsSemibold
        )
    }

@Suppress("ktlint")
internal val updateButtonContent: @Composable RowScope.() -> Unit =
    @Composable {
        // Uses the medium semibold style, so this label is larger than the extra-small browser
        // label.
        Text(
            text = stringResource(R.string.APP_UPDATE_ACTION),
            style = VallelixTheme.typography.textMdSemibold
        )
    }
