/*
 * Holds display-ready values for one pinned news item, and implements the shared UI model
 * interfaces so that generic rendering code can read its author, timestamp, pin info, body,
 * acknowledgement, recipient, restriction and translation data.
 */
package com.vallelix.ui.pinning

import androidx.compose.ui.text.AnnotatedString
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.models.Acknowledgeable
import com.vallelix.ui.models.AuthorState
import com.vallelix.ui.models.Body
import com.vallelix.ui.models.HasAuthor
import com.vallelix.ui.models.HasAuthorPronoun
import com.vallelix.ui.models.HasAvatar
import com.vallelix.ui.models.HasBody
import com.vallelix.ui.models.HasPinner
import com.vallelix.ui.models.HasRecipientTitle
import com.vallelix.ui.models.HasTimestamp
import com.vallelix.ui.models.HasUserAuthor
import com.vallelix.ui.models.RecipientTitle
import com.vallelix.ui.models.RecipientsBadge
import com.vallelix.ui.models.Restrictable
import com.vallelix.ui.models.Translatable
import com.vallelix.ui.models.Translation

/**
 * As a data class, its equals, hashCode, copy and toString cover every constructor property. Only
 * translation has a default (null), so callers may leave it out. title, headerImageUrl,
 * recipientsBadge and borderVisible are not interface overrides, so only code that knows this
 * concrete type can read them.
 */
data class PinnedNewsItemUiModel(
    override val eid: String,
    val title: String,
    val headerImageUrl: String?,
    override val permissions: String,
    override val timeStamp: Long,
    override val timeStampDisplay: String,
    override val isEdited: Boolean,
    override val authorAvatar: String,
    override val authorEid: String?,
    override val authorName: String,
    override val pronoun: String?,
    override val pinInfo: CharSequence,
    override val pinInfoAnnotatedString: AnnotatedString?,
    val recipientsBadge: RecipientsBadge?,
    val borderVisible: Boolean,
    override val restrictionState: RestrictableModel.State,
    override val body: Body,
    override val isAcknowledgeable: Boolean,
    override val isAcknowledgedByUser: Boolean,
    override val numAcknowledged: Int,
    override val recipientTitle: RecipientTitle?,
    override val recipientName: String?,
    override val moreRecipientsCount: Int?,
    override val authorState: AuthorState,
    override val authorUserState: UserModel.UserState,
    override val isExternalAuthor: Boolean,
    override val translation: Translation? = null,
    override val isTranslationActive: Boolean
) : HasTimestamp, HasAuthor, HasAvatar, HasPinner, HasAuthorPronoun, Restrictable,
    HasBody, Acknowledgeable, HasRecipientTitle, HasUserAuthor, Translatable {
    /**
     * Every instance reports NEWS. The property is declared in the body rather than the
     * constructor, so it stays out of the generated equals, hashCode, copy and toString, and copy
     * can never change it.
     */
    override val type = MessageModel.Type.NEWS
}
