/*
 * Renders a confirmation dialog for a message option, taking the title, annotated body and confirm
 * label from the Confirmation and using a localized cancel label. Both callbacks are passed
 * straight to BasicAlertDialog.
 */
package com.vallelix.feature.options

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.vallelix.composable.dialog.BasicAlertDialog
import com.vallelix.feature.options.message.Confirmation
import com.vallelix.ui.compose.theme.VallelixTheme

import nl.vallelix.libema.R

@Composable
fun MessageOptionConfirmationDialog(
    confirmation: Confirmation,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    // The confirm button turns the error colour when the option is terminal; otherwise it uses the
    // primary text colour.
    BasicAlertDialog(
        title = confirmation.text.title,
        annotatedText = confirmation.text.bodyTextAnnotatedString,
        confirmButtonText = confirmation.text.confirmationButtonText,
        dismissButtonText = stringResource(R.string.ACTION_CANCEL),
        confirmButtonColor = if (confirmation.option.isTerminalOption) {
            VallelixTheme.colorScheme.fgErrorPrimary
        } else {
            VallelixTheme.colorScheme.textPrimary
        },
        dismissButtonOnClick = onCancel,
        onConfirm = onConfirm
    )
}
