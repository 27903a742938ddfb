/*
 * Draws a themed, caller-controlled text field with an optional placeholder and an optional
 * character cap. Each edit is cut to maxLength when one is set. The field then asks to be scrolled
 * into view, and the edit is reported to the caller together with a change value worked out by
 * CommonUtils. Focus is read from the field's interaction source and forwarded through
 * onFocusChange. The same focus state shows or hides the length counter. The field only displays
 * the value passed in, so the caller must feed the reported value back for edits to appear.
 */
package com.vallelix.composable.composer.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.TextFieldValue

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.ui.compose.TextFieldValueChanges
import com.vallelix.util.CommonUtils
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import kotlinx.coroutines.launch

@Composable
fun BaseTextField(
    modifier: Modifier,
    value: TextFieldValue,
    placeholder: String? = null,
    minLines: Int = 1,
    enabled: Boolean = true,
    maxLength: Int? = null,
    onValueChange: (newTextFieldValue: TextFieldValue, textFieldValueChange: TextFieldValueChanges) -> Unit,
    onFocusChange: (isFocused: Boolean) -> Unit = {},
) {
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState()
    // The effect is keyed on focus, so it reruns only when focus flips. It also runs once when
    // first composed, which reports the initial unfocused state as false.
    LaunchedEffect(isFocused.value) {
        onFocusChange(isFocused.value)
    }

    val finalModifier = modifier.bringIntoViewRequester(bringIntoViewRequester)

    BasicTextField(
        value = value,
        onValueChange = remember(maxLength, scope, onValueChange, bringIntoViewRequester) {
            { newValue ->
                val newFinalValue = maxLength?.let {
                    // With maxLength 30, pasting 40 characters keeps only the first 30.
                    newValue.copy(text = newValue.text.take(it))
                } ?: newValue
                // bringIntoView suspends, so it runs in the remembered composition scope instead
                // of inside this non-suspending callback.
                scope.launch {
                    bringIntoViewRequester.bringIntoView()
                }
                // Both the raw text and the capped text are passed, so the computed change can
                // reflect any truncation made above.
                val change = CommonUtils.getTextFieldValueChange(newValue.text, newFinalValue.text)
                onValueChange(newFinalValue, change)
            }
        },
        modifier = finalModifier,
        enabled = enabled,
        textStyle = VallelixTheme.typography.textSmRegular.copy(
            color = if (enabled) {
                VallelixTheme.colorScheme.textPrimary
            } else {
                VallelixTheme.colorScheme.textDisabled
            },
        ),
        cursorBrush = SolidColor(VallelixTheme.colorScheme.utilityBrandPrimary500),
        minLines = minLines,
        interactionSource = interactionSource,
    ) { innerTextField ->
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                val finalPlaceholder = placeholder
                // The check uses the current value rather than the pending edit. The placeholder
                // is skipped when it is null or empty.
                if (value.text.isEmpty() && finalPlaceholder != null && finalPlaceholder.isNotEmpty()) {
                    Text(
                        text = finalPlaceholder,
                        style = VallelixTheme.typography.textSmRegular,
                        color = VallelixTheme.colorScheme.textPlaceholder,
                    )
                }
                // The inner field is drawn after the placeholder, so it stacks on top of it inside
                // the Box.
                innerTextField()
            }
            if (maxLength != null) {
                // The counter stays in the layout and only turns invisible through alpha, so the
                // row width does not jump when focus changes.
                MaxLengthTextFieldIndicator(
                    modifier = Modifier
                        .align(Alignment.Bottom)
                        .padding(bottom = VallelixTheme.spacing.spacingXs)
                        .alpha(if (isFocused.value) 1f else 0f),
                    textLength = value.text.length,
                    maxLength = maxLength,
                )
            }
        }
    }
}

@ThemePreview
@Composable
private fun Preview() {
    // Preview of a focused-style field with a 30-character cap and callbacks that do nothing.
    VallelixPreviewTheme {
        BaseTextField(
            modifier = Modifier,
            placeholder = "placeholder",
            value = TextFieldValue("text"),
            maxLength = 30,
            onValueChange = { _, _ ->
            },
            onFocusChange = {
            },
        )
    }
}
