/*
 * Holds a reusable composable lambda that draws a small primary button with a fixed label and a
 * no-op click.
 */
package com.vallelix.composable.button.primary

import androidx.compose.runtime.Composable
import com.vallelix.composable.button.ButtonSize

object ComposableSingletonsPrimaryButtonKt {
    internal val smallPrimaryButton: @Composable () -> Unit = {
        PrimaryButton(
            text = "Primary Button",
            size = ButtonSize.SM,
            onClick = {}
        )
    }
}
