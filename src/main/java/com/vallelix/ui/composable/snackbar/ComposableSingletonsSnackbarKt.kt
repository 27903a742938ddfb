/*
 * Builds a composable lambda that shows a visible snackbar with a message and bell icon, aligned
 * top-start; the Snackbar preview passes it to its preview theme.
 */
package com.vallelix.ui.composable.snackbar

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import nl.vallelix.libema.R

internal object ComposableSingletonsSnackbarKt {
    val previewContent: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.TopStart) {
            Snackbar(
                state = SnackbarState(
                    isVisible = true,
                    data = SnackbarData(message = "Notification turned off", iconRes = R.drawable.ic_bell),
                ),
            )
        }
    }
}
