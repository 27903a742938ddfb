/*
 * Renders one themed preview per TextFieldPreviewType from the provider, and the variant chooses
 * which text-field composable to show. Each preview keeps its own text in local state, so typing
 * in an interactive preview updates the field.
 */
package com.vallelix.composable.library

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.vallelix.composable.composer.textfield.BaseTextField
import com.vallelix.composable.composer.textfield.OutlinedTextField
import com.vallelix.composable.composer.textfield.TitleTextField
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

// Text fields

@ThemePreview
@Composable
private fun Preview(
    @PreviewParameter(TextFieldPreviewParameterProvider::class) type: TextFieldPreviewType,
) {
    VallelixPreviewTheme {
        // remember keeps the TextFieldValue across recompositions, and each onValueChange writes
        // the new value back; without both, the field would fall back to empty on every
        // recomposition. The callback's second argument is ignored.
        var state by remember { mutableStateOf(TextFieldValue("")) }

        // Base and Outlined are data classes carrying their limits, so they are matched with is.
        // Outlined passes its maxLength on as characterLimit rather than maxLength.
        when (type) {
            is TextFieldPreviewType.Base -> BaseTextField(modifier = Modifier.fillMaxWidth(),
                value = state,
                placeholder = "Add text here...",
                minLines = type.minLines,
                maxLength = type.maxLength,
                onValueChange = { newState, _ -> state = newState })

            // Title is a data object that carries no parameters, so this field gets neither
            // minLines nor a length limit.
            TextFieldPreviewType.Title -> TitleTextField(modifier = Modifier.fillMaxWidth(),
                value = state,
                placeholder = "Add title here...",
                onValueChange = { newState, _ -> state = newState })

            is TextFieldPreviewType.Outlined -> OutlinedTextField(modifier = Modifier.fillMaxWidth(),
                value = state,
                placeholder = "Add text here...",
                minLines = type.minLines,
                characterLimit = type.maxLength,
                onValueChange = { newState, _ -> state = newState })
        }
    }
}
