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
    BasicAlertDialog(
        title = confirmation.text.title,
        description = confirmation.text.bodyTextAnnotatedString,
        confirmationButtonText = confirmation.text.confirmationButtonText,
        dismissButtonText = stringResource(R.string.ACTION_CANCEL),
        actionTextColor = if (confirmation.option.isTerminalOption()) {
            VallelixTheme.colorScheme.fgErrorPrimary
        } else {
            VallelixTheme.colorScheme.textPrimary
        },
        onCancel = onCancel,
        onConfirm = onConfirm
    )
}
