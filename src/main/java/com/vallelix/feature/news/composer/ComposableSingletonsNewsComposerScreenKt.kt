/*
 * Holds one stored composable lambda that shows NewsComposerScreenContent with mocked composer
 * state and empty fields, for previews.
 */
package com.vallelix.feature.news.composer

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import com.vallelix.composable.composer.ComposerUiMocks

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object `ComposableSingletons$NewsComposerScreenKt` {
    /**
     * Preview content for NewsComposerScreenContent.
     */
    internal val `lambda$_2116540633`: @Composable () -> Unit =
        @Composable {
            // Empty title and text values leave the screen showing only what the mocked state
            // supplies.
            NewsComposerScreenContent(
                state = ComposerUiMocks.createComposeNewsState(),
                text = TextFieldValue(""),
                title = TextFieldValue(""),
            )
        }
}
