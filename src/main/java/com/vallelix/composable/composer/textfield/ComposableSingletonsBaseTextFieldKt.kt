/*
 * Holds one composable lambda that lays out a BaseTextField across the full width on the primary
 * background colour. The field is given an empty TextFieldValue, a change handler that ignores
 * both arguments, a placeholder, at least five lines and a 255-character limit, so typing never
 * changes what is shown.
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
object `ComposableSingletons$BaseTextFieldKt` {
    internal val `lambda$-716985111`: @Composable () -> Unit = {
        Box(
            Modifier
                .fillMaxWidth()
                .background(VallelixTheme.colorScheme.bgPrimary)
        ) {
            // The value never updates because onValueChange discards its arguments.
            BaseTextField(
                modifier = Modifier.fillMaxWidth(),
                value = TextFieldValue(),
                onValueChange = { _, _ -> },
                placeholder = "Placeholder",
                minLines = 5,
                maxLength = 255
            )
        }
    }
}
