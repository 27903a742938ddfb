package com.vallelix.feature.conversations.thread

import com.vallelix.module.data.model.domain.HasAnnouncementTypeModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.ui.models.AttachmentUiModel

/**
 * One message of a conversation thread; dateSeparator is set only on the oldest message of a day.
 */
data class ConversationMessageUiModel(
    val author: String,
    val text: String,
    val timestamp: String,
    val isSelf: Boolean,
    val eid: String,
    val type: MessageModel.Type,
    val announcementType: HasAnnouncementTypeModel.Type?,
    val dateSeparator: String?,
    val images: List<AttachmentUiModel.Image>,
    val files: List<AttachmentUiModel.File>,
    val showTail: Boolean,
    val showTailAvatar: Boolean,
)
