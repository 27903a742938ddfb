package com.vallelix.composable.attachments.file

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.util.compose.VallelixPreviewTheme

/**
 * Renders each file as a full-width row in list order; an empty list produces only the padded,
 * empty column. Click events pass the file as the wider AttachmentUiModel type, while long clicks
 * keep the File type.
 */
@Composable
fun FileAttachments(
    files: List<AttachmentUiModel.File>,
    contentPadding: PaddingValues = FileAttachmentsDefaults.contentPadding(),
    onClick: (AttachmentUiModel) -> Unit = {},
    onLongClick: (AttachmentUiModel.File) -> Unit = {},
) {
    // The padding applies around the whole column, and spacedBy adds medium spacing only between
    // rows, never before the first or after the last.
    Column(
        modifier = Modifier.padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each lambda captures its own file, so a click always reports the row that was tapped,
        // even when several files share a name.
        files.forEach { file ->
            FileAttachment(
                modifier = Modifier.fillMaxWidth(),
                icon = file.fileIcon,
                name = file.name,
                size = file.size,
                onClick = { onClick(file) },
                onLongClick = { onLongClick(file) },
            )
        }
    }
}

@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // Sample files differ only by MIME type and extension, so the preview shows the icon
        // chosen for each kind next to the same long name and size.
        FileAttachments(
            files = listOf(
                AttachmentUiModel.File(
                    attachmentId = "",
                    mimeType = "file/file",
                    name = "filename01234567890.file",
                    size = 1234,
                    url = "",
                    iconUrl = null,
                ),
                AttachmentUiModel.File(
                    attachmentId = "",
                    mimeType = "text/markdown",
                    name = "filename01234567890.md",
                    size = 1234,
                    url = "",
                    iconUrl = null,
                ),
                AttachmentUiModel.File(
                    attachmentId = "",
                    mimeType = "doc/doc",
                    name = "filename01234567890.doc",
                    size = 1234,
                    url = "",
                    iconUrl = null,
                ),
                AttachmentUiModel.File(
                    attachmentId = "",
                    mimeType = "application/pdf",
                    name = "filename01234567890.pdf",
                    size = 1234,
                    url = "",
                    iconUrl = null,
                ),
            ),
            onClick = {},
            onLongClick = {},
        )
    }
}
