/*
 * Renders a pinned update as its text body, followed by one file row when the update has a file.
 * The first File attachment is remembered per attachments list, and the body and file row are laid
 * out in a column. Taps on the body and on its links both pass the whole update to onClick. A
 * themed preview feeds it a sample update that carries a file.
 */
package com.vallelix.feature.feed.pinned.update

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.vallelix.composable.Body
import com.vallelix.composable.attachments.file.PinnedItemFileAttachment
import com.vallelix.extensions.translationIndicator
import com.vallelix.feature.feed.pinned.samplePinnedUpdateWithFile
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.pinning.PinnedUpdateUiModel
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun PinnedUpdateTextWithFile(
    modifier: Modifier,
    update: PinnedUpdateUiModel,
    onClick: (updateUiModel: PinnedUpdateUiModel) -> Unit = {},
) {
    // Keyed on update.attachments, so the lookup reruns only when that list changes. With no File
    // attachment or an empty list, file is null. For example, [Image, File a, File b] yields File
    // a.
    val file by remember(update.attachments) {
        mutableStateOf(
            update.attachments.filterIsInstance<AttachmentUiModel.File>().firstOrNull()
        )
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
        horizontalAlignment = Alignment.Start,
    ) {
        Body(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .translationIndicator(update),
            model = update,
            isExpandable = false,
            onBodyClick = { onClick(update) },
            onUrlClick = { onClick(update) }
        )
        // Without a file, the column holds the body alone, and any files after the first are not
        // shown.
        file?.let {
            PinnedItemFileAttachment(
                modifier = Modifier.fillMaxWidth(),
                icon = it.fullFileIcon,
                name = it.name,
            )
        }
    }
}

/**
 * The single file attachment makes the preview show the file row.
 */
@[Composable ThemePreview]
private fun Preview() {
    VallelixPreviewTheme {
        PinnedUpdateTextWithFile(
            modifier = Modifier,
            update = samplePinnedUpdateWithFile
        )
    }
}
