/*
 * Wraps a Material3 AlertDialog in the app theme. It has a title, a required confirm button, an
 * optional dismiss button and an optional body. All text colours and styles come from
 * VallelixTheme, including the default button colours, so it must be composed inside that theme. A
 * dismiss request and the dismiss button both run the same callback.
 */
package com.vallelix.composable.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.window.DialogProperties

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Suppress("LongParameterList")
@Composable
fun BasicAlertDialog(
    title: String,
    text: String? = null,
    annotatedText: AnnotatedString? = null,
    confirmButtonText: String,
    dismissButtonText: String? = null,
    confirmButtonColor: Color = VallelixTheme.colorScheme.fgErrorPrimary,
    dismissButtonColor: Color = VallelixTheme.colorScheme.textPrimary,
    properties: DialogProperties = DialogProperties(),
    dismissButtonOnClick: () -> Unit = {},
    onConfirm: () -> Unit
) {
    // A back press or outside tap calls dismissButtonOnClick, just like the dismiss button. With
    // the default empty lambda nothing closes, because the caller keeps the dialog shown for as
    // long as it composes it.
    AlertDialog(
        onDismissRequest = dismissButtonOnClick,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(
                    text = confirmButtonText,
                    color = confirmButtonColor,
                    style = VallelixTheme.typography.textSmMedium
                )
            }
        },
        dismissButton = dismissButtonText?.let {
            {
                // The let turns a null dismissButtonText into a null slot, so AlertDialog shows
                // only the confirm button. Passing "Cancel" yields this TextButton.
                TextButton(onClick = dismissButtonOnClick) {
                    Text(
                        text = dismissButtonText,
                        color = dismissButtonColor,
                        style = VallelixTheme.typography.textSmMedium
                    )
                }
            }
        },
        title = {
            Text(
                text = title,
                color = VallelixTheme.colorScheme.textPrimary,
                style = VallelixTheme.typography.textMdSemibold
            )
        },
        // The text slot is always present; it stays empty when neither text is given
        text = {
            when {
                // annotatedText is checked first, so if both are given, only annotatedText is
                // shown and text is ignored.
                annotatedText != null -> {
                    Text(
                        text = annotatedText,
                        color = VallelixTheme.colorScheme.textPlaceholder,
                        style = VallelixTheme.typography.textXsRegular
                    )
                }

                // This branch is reached only when annotatedText is null.
                text != null -> {
                    Text(
                        text = text,
                        color = VallelixTheme.colorScheme.textPlaceholder,
                        style = VallelixTheme.typography.textXsRegular
                    )
                }
            }
        },
        properties = properties
    )
}

/**
 * Shows both buttons and a plain body. VallelixPreviewTheme supplies the theme values that the
 * default colours and text styles read.
 */
@ThemePreview
@Composable
fun BasicAlertDialogPreview() {
    VallelixPreviewTheme {
        BasicAlertDialog(
            title = "Title",
            text = "Body",
            confirmButtonText = "Confirm",
            dismissButtonText = "Cancel",
            dismissButtonOnClick = {},
            onConfirm = {}
        )
    }
}
