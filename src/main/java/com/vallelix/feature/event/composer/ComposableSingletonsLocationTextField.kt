/*
 * Stores a composable lambda that renders LocationTextField at full width, with an empty value and
 * a two-argument change callback that ignores its input.
 */
package com.vallelix.feature.event.composer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

object `ComposableSingletons$LocationTextFieldKt` {
    internal val `lambda$874273985`: @Composable () -> Unit = {
        LocationTextField(
            Modifier.fillMaxWidth(),
            TextFieldValue(""),
            { _, _ -> },
        )
    }
}
