/*
 * Renders a single-line location input with word capitalization, a rounded and bordered
 * background, a marker icon, and a placeholder shown while the text is empty. The field is
 * controlled. Each edit goes to the caller along with a change computed by
 * CommonUtils.getTextFieldValueChange from the old and new text. The caller must pass the updated
 * TextFieldValue back in, or typed input will not appear. A theme preview at the end renders the
 * field with fixed text.
 */
package com.vallelix.feature.event.composer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.CommonUtils
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.ui.compose.TextFieldValueChanges
import nl.vallelix.libema.R

@Composable
fun LocationTextField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    // This value is the computed diff between the new value and the old value (can be null).
    onValueChange: (TextFieldValue, diff: TextFieldValueChanges) -> Unit,
) {
    // One shape is shared by clip, background and border, so all three follow the same corner
    // radius.
    val shape = RoundedCornerShape(VallelixTheme.radius.radiusSm)
    // Order matters here: clip, background and border come before padding, so padding insets the
    // content inside the border rather than outside it.
    val textFieldModifier = modifier
        .clip(shape)
        .background(
            shape = shape,
            color = VallelixTheme.colorScheme.bgActive,
        )
        .border(
            width = 1.dp,
            color = VallelixTheme.colorScheme.borderTertiary,
            shape = shape,
        )
        .padding(VallelixTheme.spacing.spacingLg)

    // The change is computed from value.text captured at this composition and the new text. Only
    // text is compared, so a cursor-only move still reaches onValueChange with a change built from
    // two equal strings.
    BasicTextField(
        value = value,
        onValueChange = {
            onValueChange(
                it,
                CommonUtils.getTextFieldValueChange(
                    previousText = value.text,
                    currentText = it.text,
                ),
            )
        },
        modifier = textFieldModifier,
        singleLine = true,
        textStyle = VallelixTheme.typography.textSmMedium,
        cursorBrush = SolidColor(VallelixTheme.colorScheme.utilityBrandPrimary500),
        keyboardOptions = KeyboardOptions.Default.copy(
            capitalization = KeyboardCapitalization.Words,
        ),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The icon reuses the placeholder string as its content description.
                Icon(
                    painter = painterResource(R.drawable.ic_marker_pin),
                    contentDescription = stringResource(R.string.EVENT_COMPOSE_LOCATION_PLACEHOLDER),
                    modifier = Modifier.size(20.dp),
                    tint = VallelixTheme.colorScheme.fgSecondary,
                )
                Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingMd))
                // weight(1f) gives this box the row width left after the 20 dp icon and the
                // spacer. CenterVertically overrides the row's Top alignment for this child only.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The placeholder and the inner text field share this box, so they overlap at
                    // TopStart. The placeholder disappears as soon as the text is non-empty, for
                    // example after typing "5".
                    if (value.text.isEmpty()) {
                        Text(
                            text = stringResource(R.string.EVENT_COMPOSE_LOCATION_PLACEHOLDER),
                            color = VallelixTheme.colorScheme.textPlaceholder,
                            style = VallelixTheme.typography.textSmMedium,
                        )
                    }
                   innerTextField()
                }
            }
        },
    )
}

/**
 * The preview's callback discards every edit, so typing in it never changes the shown text.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        LocationTextField(
            value = TextFieldValue("52nd Street"),
            onValueChange = { _, _ -> },
        )
    }
}
