/*
 * Holds a composable lambda that renders UpdateComposerScreenContent with mock composer state, an
 * empty target and a no-op text callback.
 */
package com.vallelix.feature.update.composer

import androidx.compose.runtime.Composable
import com.vallelix.composable.composer.ComposerUiMocks

@Suppress("ClassName")
object `ComposableSingletons$UpdateComposerScreenKt` {
    internal val `lambda$-1927909721`: @Composable() () -> Unit =
        @Composable {
            val composerState = ComposerUiMocks.createComposeState()
            UpdateComposerScreenContent(
                composerState = composerState,
                target = "",
                onTextUpdate = {},
            )
        }
}
