/*
 * Holds a preview lambda that draws ComposerFileAttachments with two mock file attachments.
 */
package com.vallelix.composable.composer.attachments.file

import androidx.compose.runtime.Composable
import com.vallelix.composable.composer.ComposerUiMocks

internal object ComposableSingletonsComposerFileAttachmentsKt {
    var composerFileAttachmentsPreview: @Composable () -> Unit = @Composable {
        ComposerFileAttachments(
            files = ComposerUiMocks.createComposerFileAttachments(
                size = 2
            )
        )
    }
}
