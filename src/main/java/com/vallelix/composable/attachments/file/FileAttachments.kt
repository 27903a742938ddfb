/*
 * Renders a vertical list of file attachments, with one full-width FileAttachment row per entry,
 * in list order. The caller supplies the list and the click and long-click callbacks. Each row's
 * lambdas capture that row's own file, so a tap reports which attachment was hit. Gaps between
 * rows come from the theme, and the outer padding defaults to FileAttachmentsDefaults. The private
 * Preview builds four sample files inside the preview theme.
 */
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
import com.vallelix.util.file.FileIcon
import nl.vallelix.libema.R

/**
 * onClick accepts the wider AttachmentUiModel while onLongClick takes only AttachmentUiModel.File,
 * so a click handler shared with other attachment kinds fits here. Both callbacks default to doing
 * nothing. An empty list yields a padded Column with no children.
 */
@Composable
fun FileAttachments(
    files: List<AttachmentUiModel.File>,
    contentPadding: PaddingValues = FileAttachmentsDefaults.contentPadding(),
    onClick: (AttachmentUiModel) -> Unit = {},
    onLongClick: (AttachmentUiModel.File) -> Unit = {},
) {
    // The padding wraps the whole group, not each row. spacedBy puts the theme's medium gap only
    // between rows, so a single file gets no extra gap.
    Column(
        modifier = Modifier.padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each row shows fullFileIcon, name and the already formatted byteSize string.
        // smallIconResId, mimeType, fileName and fileUrl are not read here.
        files.forEach { file ->
            FileAttachment(
                modifier = Modifier.fillMaxWidth(),
                icon = file.fullFileIcon,
                name = file.name,
                size = file.byteSize,
                onClick = { onClick(file) },
                onLongClick = { onLongClick(file) },
            )
        }
    }
}

@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // The sample entries differ only in name, mimeType and fullFileIcon, so the preview shows
        // the icon variants stacked in one column.
        FileAttachments(
            files = listOf(
                AttachmentUiModel.File(
                    eid = "",
                    smallIconResId = R.drawable.ic_file_generic,
                    name = "filename01234567890.file",
                    fileName = "filename01234567890.file",
                    mimeType = "file/file",
                    byteSize = "1.2 KB",
                    fileUrl = "",
                    fullFileIcon = FileIcon.Dynamic.Generic,
                ),
                AttachmentUiModel.File(
                    eid = "",
                    smallIconResId = R.drawable.ic_file_generic,
                    name = "filename01234567890.md",
                    fileName = "filename01234567890.md",
                    mimeType = "text/markdown",
                    byteSize = "1.2 KB",
                    fileUrl = "",
                    fullFileIcon = FileIcon.Dynamic.Txt,
                ),
                AttachmentUiModel.File(
                    eid = "",
                    smallIconResId = R.drawable.ic_file_generic,
                    name = "filename01234567890.doc",
                    fileName = "filename01234567890.doc",
                    mimeType = "doc/doc",
                    byteSize = "1.2 KB",
                    fileUrl = "",
                    fullFileIcon = FileIcon.Dynamic.Doc,
                ),
                AttachmentUiModel.File(
                    eid = "",
                    smallIconResId = R.drawable.ic_file_generic,
                    name = "filename01234567890.pdf",
                    fileName = "filename01234567890.pdf",
                    mimeType = "application/pdf",
                    byteSize = "1.2 KB",
                    fileUrl = "",
                    fullFileIcon = FileIcon.Dynamic.Pdf,
                ),
            ),
            onClick = {},
            onLongClick = {},
        )
    }
}
