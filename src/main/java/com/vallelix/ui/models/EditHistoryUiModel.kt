package com.vallelix.ui.models

import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.UserModel
import java.util.Date

/**
 * Edit history version of the message
 */
data class EditHistoryUiModel(
    override val eid: String,
    override val type: MessageModel.Type,
    override val body: Body,
    override val recipientTitle: RecipientTitle?,
    override val recipientName: String?,
    override val moreRecipientsCount: Int?,
    override val authorEid: String?,
    override val authorAvatar: String,
    override val authorName: String,
    override val pronoun: String?,
    override val authorState: AuthorState,
    override val authorUserState: UserModel.UserState,
    override val isExternalAuthor: Boolean,
    override val attachments: List<AttachmentUiModel>,
    override val permissions: String,
    val date: Date,
    val isLatest: Boolean,
    val isOriginal: Boolean
) : HasAttachments, HasAvatar, HasAuthor, HasUserAuthor, HasBody, HasRecipientTitle, HasAuthorPronoun
