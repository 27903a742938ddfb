/*
 * Holds one composable lambda that renders a TitleTextField with an empty value, a change handler
 * that does nothing, a 100-character limit and a placeholder.
 */
package com.vallelix.composable.composer.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.ui.compose.TextFieldValueChanges

@Suppress("ktlint")
object `ComposableSingletons$TitleTextFieldKt` {
    /**
     * The box gets no width modifier of its own, so the primary background covers only the area
     * the field takes up.
     */
    internal val `lambda$1667534612`: @Composable () -> Unit = {
        Box(
            Modifier
                .background(VallelixTheme.colorScheme.bgPrimary)
        ) {
            TitleTextField(
                modifier = Modifier.fillMaxWidth(),
                value = TextFieldValue(),
                onValueChange = { _, _ -> },
                placeholder = "Ask question*",
                maxLength = 100
            )
        }
    }
}
