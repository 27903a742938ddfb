/*
 * Wraps BaseTextField in a full-width box with a rounded, one-dp brand-coloured border and inner
 * padding. The value, placeholder, minimum lines and change callback are passed straight through.
 * The focus requester is attached to the inner field. An unlimited character limit is turned into
 * no limit at all.
 */
package com.vallelix.composable.composer.textfield

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.ui.compose.TextFieldValueChanges

@Composable
fun OutlinedTextField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    minLines: Int = 1,
    characterLimit: Int = Int.MAX_VALUE,
    placeholder: String? = null,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onValueChange: (TextFieldValue, TextFieldValueChanges) -> Unit
) {
    // The border comes before the padding, so it is drawn at the outer edge and the padding sits
    // between it and the text.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = VallelixTheme.colorScheme.borderBrand,
                shape = RoundedCornerShape(VallelixTheme.radius.radiusMd)
            )
            .padding(VallelixTheme.spacing.spacingLg)
    ) {
        BaseTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            value = value,
            placeholder = placeholder,
            minLines = minLines,
            onValueChange = onValueChange,
            maxLength = characterLimit.takeIf { it != Int.MAX_VALUE }
        )
    }
}
