/*
 * Asks the user to confirm resizing images, showing how many of the selected images are invalid
 * out of the total. Both buttons return the full imageUris list from the confirmation, so the
 * caller gets every selected image on either choice.
 */
package com.vallelix.composable.composer.attachments.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.vallelix.composable.dialog.BasicAlertDialog
import com.vallelix.feature.uploads.ShowResizeImageConfirmation
import com.vallelix.ui.compose.theme.VallelixTheme

import nl.vallelix.libema.R

@Composable
fun ImageResizeDialog(
    imageResizeConfirmation: ShowResizeImageConfirmation,
    onConfirm: (List<String>) -> Unit,
    onCancel: (List<String>) -> Unit,
) {
    BasicAlertDialog(
        title = stringResource(id = R.string.RESIZE_IMAGE_CONFIRMATION_TITLE),
        text = stringResource(
            R.string.RESIZE_IMAGE_CONFIRMATION_MESSAGE,
            imageResizeConfirmation.invalidImagesCount, imageResizeConfirmation.imageUris.size,
        ),
        confirmButtonText = stringResource(id = R.string.ACTION_CONTINUE),
        dismissButtonText = stringResource(id = R.string.ACTION_CANCEL),
        confirmButtonColor = VallelixTheme.colorScheme.textPrimary,
        dismissButtonOnClick = { onCancel(imageResizeConfirmation.imageUris) },
        onConfirm = { onConfirm(imageResizeConfirmation.imageUris) },
    )
}
