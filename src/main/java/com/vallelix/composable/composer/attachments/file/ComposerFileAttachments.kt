/*
 * Draws the composer's file attachments as a vertical column, one FileAttachment row per model.
 * Each row has click and delete callbacks that receive that row's model. ComposerFileAttachments
 * draws nothing for an empty list. Otherwise it applies the content padding and spacing and passes
 * each model to the private ComposeFileAttachment. A model whose upload is in progress is wrapped
 * in LoadingAnimationWrapper, and the alpha the wrapper supplies becomes that row's opacity.
 * ComposeFileAttachment skips any model that has no file icon. The themed preview passes in only
 * the sample attachments of type FILE.
 */
package com.vallelix.composable.composer.attachments.file

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.vallelix.composable.LoadingAnimationWrapper
import com.vallelix.composable.attachments.file.FileAttachment
import com.vallelix.composable.attachments.file.FileAttachmentsDefaults
import com.vallelix.composable.composer.attachments.previewAttachments
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun ComposerFileAttachments(
    modifier: Modifier = Modifier,
    files: List<ComposeAttachmentUiModel>,
    contentPadding: PaddingValues = FileAttachmentsDefaults.contentPadding(),
    onFileClick: (ComposeAttachmentUiModel) -> Unit = {},
    onRemoveClick: (ComposeAttachmentUiModel) -> Unit = {}
) {
    // Returning early means no Column is emitted, so the content padding takes no space when there
    // are no files.
    if (files.isEmpty()) {
        return
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingLg),
        horizontalAlignment = Alignment.Start,
        modifier = modifier.padding(contentPadding)
    ) {
        // Rows appear in list order, with spacingLg between them.
        files.forEach {
            if (it.isUploadInProgress) {
                // The alpha from the wrapper reaches the row through its modifier, so only
                // uploading files are animated.
                LoadingAnimationWrapper { alpha ->
                    ComposeFileAttachment(
                        model = it,
                        onFileClick = onFileClick,
                        onRemoveClick = onRemoveClick,
                        modifier = Modifier.alpha(alpha)
                    )
                }
            } else {
                // A finished upload keeps the default Modifier, so it draws at full opacity.
                ComposeFileAttachment(
                    model = it,
                    onFileClick = onFileClick,
                    onRemoveClick = onRemoveClick
                )
            }
        }
    }
}

/**
 * Draws one model with the delete control always shown. Both callbacks get this same model, so the
 * caller can tell which row was tapped or removed.
 */
@Composable
private fun ComposeFileAttachment(
    model: ComposeAttachmentUiModel,
    onFileClick: (ComposeAttachmentUiModel) -> Unit,
    onRemoveClick: (ComposeAttachmentUiModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // Attachments without a file icon are not shown
    val fileIcon = model.fileIcon ?: return
    // fillMaxWidth is chained onto the incoming modifier, so an uploading row keeps its alpha.
    FileAttachment(
        modifier = modifier.fillMaxWidth(),
        icon = fileIcon,
        name = model.name,
        size = model.size,
        showDelete = true,
        onClick = { onFileClick(model) },
        onDelete = { onRemoveClick(model) }
    )
}

@ThemePreview
@Composable
private fun Preview() {
    // Wrapped in the preview theme because the spacing is read from VallelixTheme.
    VallelixPreviewTheme {
        // Only samples of type FILE are passed in, so the preview shows file rows alone.
        ComposerFileAttachments(
            files = ComposeAttachmentUiModel.previewAttachments().filter { it.type == ComposeAttachmentUiModel.AttachmentType.FILE }
        )
    }
}
