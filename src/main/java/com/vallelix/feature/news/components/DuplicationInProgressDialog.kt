/*
 * Shows a single-button alert dialog saying that a duplication is in progress, with title,
 * description and OK text read from string resources. The caller's onConfirm goes straight to the
 * OK button, and the preview passes a no-op.
 */
package com.vallelix.feature.news.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.vallelix.composable.dialog.BasicAlertDialog
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

@Composable
fun DuplicationInProgressDialog(onConfirm: () -> Unit) = BasicAlertDialog(
    title = stringResource(R.string.DUPLICATE_TITLE),
    text = stringResource(R.string.DUPLICATE_DESCRIPTION_NEWS),
    confirmButtonText = stringResource(R.string.ALERTVIEW_BUTTON_OK),
    onConfirm = onConfirm,
    confirmButtonColor = VallelixTheme.colorScheme.textPrimary,
)

@ThemePreview
@Composable
fun DuplicationInProgressDialogPreview() {
    VallelixPreviewTheme {
        DuplicationInProgressDialog(onConfirm = {})
    }
}
