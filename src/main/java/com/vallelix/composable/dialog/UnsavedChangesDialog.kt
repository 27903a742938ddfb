/*
 * Builds an unsaved-changes prompt on BasicAlertDialog. Confirm means staying, and dismiss means
 * leaving.
 */
package com.vallelix.composable.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.vallelix.ui.compose.theme.VallelixTheme

import nl.vallelix.libema.R

@Composable
fun UnsavedChangesDialog(
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // onCancel also runs on a back press or outside tap, so dismissing the dialog acts like Leave.
    // Confirm uses textPrimary instead of the error default.
    BasicAlertDialog(
        title = stringResource(R.string.UNSAVED_CHANGES),
        text = stringResource(R.string.CONFIRM_UNSAVED_CHANGES_DESCRIPTION),
        confirmButtonText = stringResource(R.string.STAY),
        dismissButtonText = stringResource(R.string.ACTION_LEAVE),
        confirmButtonColor = VallelixTheme.colorScheme.textPrimary,
        dismissButtonOnClick = onCancel,
        onConfirm = onConfirm
    )
}
