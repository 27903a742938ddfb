package com.vallelix.ui.models

/**
 * A message with attachments, in display order.
 */
interface HasAttachments : Message {
    val attachments: List<AttachmentUiModel>
}
