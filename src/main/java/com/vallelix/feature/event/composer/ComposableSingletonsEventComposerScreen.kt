/*
 * Holds one stored composable lambda that renders EventComposerScreenContent with mock compose
 * state, the public event type, three empty text field values and a trailing callback that does
 * nothing.
 */
package com.vallelix.feature.event.composer

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import com.vallelix.composable.composer.ComposerUiMocks
import com.vallelix.feature.compose.event.ComposeEventState

object `ComposableSingletons$EventComposerScreenKt` {
    internal val `lambda$225830451`: @Composable () -> Unit = {
        EventComposerScreenContent(
            ComposerUiMocks.createComposeEventState(),
            ComposeEventState.ComposerEventType.PUBLIC_EVENT,
            TextFieldValue(""),
            TextFieldValue(""),
            TextFieldValue(""),
        ) { }
    }
}
