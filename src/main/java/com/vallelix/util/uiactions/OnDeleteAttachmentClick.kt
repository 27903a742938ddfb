/*
 * Names the attachment to delete; as a data class, two instances are equal when their attachments
 * are equal.
 */
package com.vallelix.util.uiactions

import com.vallelix.feature.compose.message.ComposeAttachmentUiModel

data class OnDeleteAttachmentClick(
    val attachment: ComposeAttachmentUiModel
) : ComposerUiAction
