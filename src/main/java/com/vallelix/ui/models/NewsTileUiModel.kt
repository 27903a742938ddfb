/*
 * Describes one news item for the UI as an immutable value that implements many capability
 * interfaces, so a single object can be passed wherever any one of them is expected. Almost every
 * field comes in through the constructor. The type, reactions and comment count are set in the
 * class body when the object is built. Changes are made with copy, which returns a new instance
 * and leaves the original as it was.
 */
package com.vallelix.ui.models

import androidx.compose.ui.text.AnnotatedString
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.module.data.model.domain.UserModel
import java.util.Date

/**
 * Only translation has a default (null), so every other parameter must be passed when building an
 * instance.
 */
data class NewsTileUiModel(
    override val eid: String,
    override val hasOptions: Boolean,
    override val restrictionState: RestrictableModel.State,
    override val body: Body,
    val title: String,
    val headerImageUrl: String?,
    val bubble: Bubble?,
    val interactions: TimelineInteractions,
    val authorVisibleInfo: AuthorVisibleInfo,
    val recipientsBadge: RecipientsBadge?,
    val readersCount: Int,

    override val authorEid: String?,
    override val authorAvatar: String,
    override val authorName: String,
    override val pronoun: String?,
    override val authorState: AuthorState,
    override val authorUserState: UserModel.UserState,
    override val isExternalAuthor: Boolean,

    override val sortedDate: Date,
    override val timeStamp: Long,
    override val timeStampDisplay: String,
    override val isEdited: Boolean,

    override val isSubscribed: Boolean,
    override val permissions: String,

    override val attachments: List<AttachmentUiModel>,
    override val translation: Translation? = null,
    override val isTranslationActive: Boolean,
    override val isAcknowledgedByUser: Boolean,
    override val isAcknowledgeable: Boolean,
    override val numAcknowledged: Int,

    val publishTimeInfo: String?,

    override val pinInfo: CharSequence?,
    override val pinInfoAnnotatedString: AnnotatedString?,
    override val isDuplicated: Boolean,
    override val originalAuthorName: String?,

    override val options: List<OptionType>,
    override val readTime: String?,
    override val recipientTitle: RecipientTitle?,
    override val recipientName: String?,
    override val moreRecipientsCount: Int?,

) : Reactable,
    Commentable,
    Acknowledgeable,
    HasDate,
    HasOptions,
    Restrictable,
    HasTimestamp,
    Subscribable,
    HasBody,
    HasAuthor,
    HasUserAuthor,
    HasAvatar,
    HasAttachments,
    Translatable,
    HasPinner,
    HasAuthorPronoun,
    Duplicatable,
    HasEmbeddedOptions,
    HasReadTime,
    HasRecipientTitle {
    // Fixed to NEWS in the body rather than taken as a parameter, so neither construction nor copy
    // can change it.
    override val type: MessageModel.Type = MessageModel.Type.NEWS
    // Read from interactions once at construction, and again on every copy, because copy runs the
    // primary constructor.
    override val reactions: Reactions = interactions.reactions
    override val numComments: Int? = interactions.comments
    // True only when all three hold. For example, an acknowledgeable item that the user has not
    // acknowledged and that is not locked gives true, and any one failing condition gives false.
    fun shouldShowAcknowledgeButton(): Boolean = isAcknowledgeable && !isAcknowledgedByUser && !restrictionState.isLocked
    // Returns a new instance that differs only in eid and leaves this object unchanged.
    fun setEid(eid: String) = copy(
        eid = eid,
    )
}
