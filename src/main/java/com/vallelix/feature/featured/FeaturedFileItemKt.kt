/*
 * Shows a FileUiModel through the shared FileItem row, with the file size as subtitle.
 */
package com.vallelix.feature.featured

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.vallelix.composable.FileItem
import com.vallelix.ui.models.FileUiModel

@Suppress("FunctionName")
@Composable
fun FeaturedFileItem(
    modifier: Modifier = Modifier,
    file: FileUiModel,
    onClick: () -> Unit,
) {
    // dateModified fills the dateCreated slot, so the row shows when the file last changed.
    FileItem(
        modifier = modifier,
        icon = file.fileIcon,
        title = file.title,
        subtitle = file.fileSize,
        dateCreated = file.dateModified,
        onClick = onClick,
    )
}
