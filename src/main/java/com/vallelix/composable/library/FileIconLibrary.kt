/*
 * Renders FileAttachmentIcon once for every FileIcon that FileIconParameterProvider yields, each
 * inside VallelixPreviewTheme and with the same string "filename" as the second argument.
 */
package com.vallelix.composable.library

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.vallelix.composable.attachments.file.FileAttachmentIcon
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.file.FileIcon

@ThemePreview
@Composable
private fun Preview(@PreviewParameter(FileIconParameterProvider::class) icon: FileIcon) {
    VallelixPreviewTheme {
        FileAttachmentIcon(icon, "filename")
    }
}
