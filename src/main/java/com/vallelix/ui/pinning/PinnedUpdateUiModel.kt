/*
 * Holds the display-ready state of a pinned update message as one immutable value, joining
 * recipient, author, body, timestamp, pin, attachment, restriction and translation data. Nearly
 * every property overrides a member of an implemented UI interface, so shared UI code can read it
 * through those interfaces; only borderVisible and type belong to the class alone.
 */
package com.vallelix.ui.pinning

import androidx.compose.ui.text.AnnotatedString
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.AuthorState
import com.vallelix.ui.models.Body
import com.vallelix.ui.models.HasAttachments
import com.vallelix.ui.models.HasAuthor
import com.vallelix.ui.models.HasAuthorPronoun
import com.vallelix.ui.models.HasAvatar
import com.vallelix.ui.models.HasBody
import com.vallelix.ui.models.HasPinner
import com.vallelix.ui.models.HasRecipientTitle
import com.vallelix.ui.models.HasTimestamp
import com.vallelix.ui.models.HasUserAuthor
import com.vallelix.ui.models.RecipientTitle
import com.vallelix.ui.models.Restrictable
import com.vallelix.ui.models.Translatable
import com.vallelix.ui.models.Translation

/**
 * As a data class, its equals, hashCode and copy use only constructor properties; copy keeps every
 * field not named, so changing one flag leaves the rest intact.
 */
data class PinnedUpdateUiModel(
    override val eid: String,
    override val recipientTitle: RecipientTitle?,
    override val recipientName: String?,
    override val moreRecipientsCount: Int?,
    override val permissions: String,
    override val timeStamp: Long,
    override val timeStampDisplay: String,
    override val isEdited: Boolean,
    override val body: Body,
    override val authorAvatar: String,
    override val authorEid: String?,
    override val authorName: String,
    override val pronoun: String?,
    override val pinInfo: CharSequence,
    override val pinInfoAnnotatedString: AnnotatedString?,
    val borderVisible: Boolean,
    override val attachments: List<AttachmentUiModel>,
    override val restrictionState: RestrictableModel.State,
    override val translation: Translation?,
    override val isTranslationActive: Boolean,
    override val authorState: AuthorState,
    override val authorUserState: UserModel.UserState,
    override val isExternalAuthor: Boolean
) : HasRecipientTitle, HasAuthor, HasAvatar, HasBody, HasTimestamp,
    HasPinner, HasAttachments, HasAuthorPronoun, Restrictable, Translatable, HasUserAuthor {
    /**
     * Declared in the body, so it is always UPDATE, cannot be set through copy and takes no part
     * in equals or toString.
     */
    override val type: MessageModel.Type = MessageModel.Type.UPDATE
}
