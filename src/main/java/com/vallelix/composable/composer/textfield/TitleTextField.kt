/*
 * Renders a title editor with a placeholder, an optional character cap and a length indicator. The
 * caller owns the TextFieldValue. Each edit goes through a wrapper that trims the text to
 * maxLength, then hands back the new value along with the change computed from the old text. The
 * field only updates when the caller feeds that value back in. A remembered interaction source
 * tracks focus, and focus only toggles whether the indicator is visible.
 */
package com.vallelix.composable.composer.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.ui.compose.TextFieldValueChanges
import com.vallelix.util.CommonUtils
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun TitleTextField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue, TextFieldValueChanges?) -> Unit,
    placeholder: String? = null,
    maxLength: Int? = null,
) {
    // Remembered so the same instance survives recomposition; it is also passed to BasicTextField
    // so that collectIsFocusedAsState sees that field's focus events.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    val isFocused by interactionSource.collectIsFocusedAsState()
    val brush = SolidColor(VallelixTheme.colorScheme.utilityBrandPrimary500)
    val textStyle = VallelixTheme.typography.textXlBold.copy(color = VallelixTheme.colorScheme.alphaBlack100)
    // Only the IME action is set; no keyboardActions are passed, so pressing Next uses the text
    // field's default handling.
    val options = KeyboardOptions.Default.copy(imeAction = ImeAction.Next)

    // Keyed on maxLength, onValueChange and value so the wrapper is rebuilt when any changes;
    // otherwise it would keep using a stale callback, limit or previous text.
    val onValueChangeWithMaxLimit = remember(maxLength, onValueChange, value) {
        { newValue: TextFieldValue ->
            val finalValue = if (maxLength != null) {
                // take keeps the first maxLength characters, e.g. with a cap of 10, a 12-character
                // paste into "1234567890" leaves "1234567890"; maxLength must not be negative,
                // because take throws for a negative count.
                newValue.copy(
                    text = newValue.text.take(maxLength),
                )
            } else {
                // Without a cap the edit is forwarded as typed.
                newValue
            }

            // The change is computed from the previous text to the truncated one, so callers
            // see the edit that was actually applied.
            onValueChange(finalValue, CommonUtils.getTextFieldValueChange(value.text, finalValue.text))
        }
    }

    BasicTextField(
        value = value,
        onValueChange = onValueChangeWithMaxLimit,
        modifier = modifier,
        textStyle = textStyle,
        keyboardOptions = options,
        interactionSource = interactionSource,
        cursorBrush = brush,
    ) { innerTextField ->
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the text area all row width not taken by the indicator; the
            // placeholder and the text share this Box and overlap at the top start.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                // This is to handle the case where the field is empty but we still want to show the placeholder
                if (value.text.isEmpty() && !placeholder.isNullOrEmpty()) {
                    Text(
                        text = placeholder,
                        color = VallelixTheme.colorScheme.textPlaceholder,
                        style = VallelixTheme.typography.textXlBold,
                    )
                }

                // The decoration box must call innerTextField or no editable text is drawn;
                // drawing it after the placeholder puts the cursor above it.
                innerTextField()
            }

            // Alpha 0 hides the indicator while unfocused but keeps its space in the layout, so
            // the text does not shift when focus changes.
            if (maxLength != null) {
                MaxLengthTextFieldIndicator(
                    modifier = Modifier
                        .align(Alignment.Bottom)
                        .padding(bottom = VallelixTheme.spacing.spacingXs)
                        .alpha(if (isFocused) 1f else 0f),
                    textLength = value.text.length,
                    maxLength = maxLength,
                )
            }
        }
    }
}

@Composable
@ThemePreview
private fun Preview() {
    VallelixPreviewTheme {
        // Starts exactly at the cap of 10, so the indicator shows a full count and any further
        // typing is trimmed.
        val text = remember {
            mutableStateOf(TextFieldValue("1234567890"))
        }

        TitleTextField(
            modifier = Modifier.padding(8.dp),
            value = text.value,
            onValueChange = { newValue, _ ->
                text.value = newValue
            },
            maxLength = 10,
            placeholder = "Placeholder",
        )
    }
}
