/*
 * Asks the user to confirm removing text formatting, with the title, message and both button
 * labels taken from string resources. Confirm calls loseFormattingClicked and cancel calls
 * onDismiss.
 */
package com.vallelix.feature.news.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties

import com.vallelix.composable.dialog.BasicAlertDialog

import nl.vallelix.libema.R

@Composable
fun LossFormattingDialog(
    loseFormattingClicked: () -> Unit,
    onDismiss: () -> Unit,
) = BasicAlertDialog(
    title = stringResource(R.string.COMPOSE_REMOVE_FORMATING_TITLE),
    text = stringResource(R.string.COMPOSE_REMOVE_FORMATING_MESSAGE),
    confirmButtonText = stringResource(R.string.COMPOSE_REMOVE_FORMATING_CONFIRM),
    onConfirm = { loseFormattingClicked() },
    dismissButtonText = stringResource(R.string.COMPOSE_REMOVE_FORMATING_CANCEL),
    dismissButtonOnClick = { onDismiss() },
    properties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    ),
)
