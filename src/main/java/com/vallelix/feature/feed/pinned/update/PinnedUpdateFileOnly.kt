/*
 * Shows a pinned update's first file attachment as one full-width row in a box aligned to the top
 * start. The file is picked once per attachments list, and the box stays empty when there is none.
 */
package com.vallelix.feature.feed.pinned.update

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.vallelix.composable.attachments.file.PinnedItemFileAttachment
import com.vallelix.feature.feed.pinned.pinnedUpdateUiModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.pinning.PinnedUpdateUiModel
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import kotlin.collections.firstOrNull

@Composable
fun PinnedUpdateFileOnly(modifier: Modifier, update: PinnedUpdateUiModel) {
    // Keying remember on update.attachments re-runs the pick only when that list changes, so the
    // filter does not run on every recomposition.
    val file by remember(update.attachments) {
        // Other attachment kinds and later files are ignored, so [Image, File a, File b] shows
        // only a.
        mutableStateOf(update.attachments.filterIsInstance<AttachmentUiModel.File>().firstOrNull())
    }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // A null file skips the row, and run lets fullFileIcon and name resolve on the file.
        file?.run {
            PinnedItemFileAttachment(
                modifier = Modifier.fillMaxWidth(),
                icon = fullFileIcon,
                name = name,
                contentPadding = PaddingValues(
                    horizontal = VallelixTheme.spacing.spacingSm,
                    vertical = VallelixTheme.spacing.spacingMd
                )
            )
        }
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // Draws the shared pinnedUpdateUiModel sample on the alternate primary background.
        PinnedUpdateFileOnly(
            modifier = Modifier
                .fillMaxWidth()
                .background(VallelixTheme.colorScheme.bgPrimaryAlt),
            update = pinnedUpdateUiModel
        )
    }
}
