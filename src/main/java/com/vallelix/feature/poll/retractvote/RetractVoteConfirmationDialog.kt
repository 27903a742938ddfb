/*
 * Shows a confirmation dialog for retracting a poll vote: cancel calls onCancel, and confirm calls
 * onConfirm with the given poll id.
 */
package com.vallelix.feature.poll.retractvote

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.vallelix.composable.dialog.BasicAlertDialog

import nl.vallelix.libema.R

@Composable
fun RetractVoteConfirmationDialog(
    pollEid: String,
    onCancel: () -> Unit,
    onConfirm: (pollEid: String) -> Unit
) {
    BasicAlertDialog(
        title = stringResource(R.string.RETRACT_VOTE_TITLE),
        text = stringResource(R.string.RETRACT_VOTE_DESCRIPTION),
        confirmButtonText = stringResource(R.string.RETRACT),
        dismissButtonText = stringResource(R.string.ACTION_CANCEL),
        dismissButtonOnClick = onCancel,
        onConfirm = remember(pollEid, onConfirm) {
            { onConfirm(pollEid) }
        }
    )
}
