/*
 * Holds the display state of one update tile in a timeline as an immutable data class. It
 * implements many capability interfaces so that shared UI code can handle it by feature. Reactions
 * and comment count are derived from interactions, and the message type is fixed.
 */
package com.vallelix.ui.models

import androidx.compose.ui.text.AnnotatedString
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.module.data.model.domain.UserModel
import java.util.Date

/**
 * Generated equals, hashCode, toString and copy use only the constructor properties, so the three
 * body properties below never affect equality; copy reruns their initializers from the new
 * interactions.
 */
data class UpdateTileUiModel(
    override val eid: String,
    override val hasOptions: Boolean,
    override val restrictionState: RestrictableModel.State,
    override val body: Body,
    val bubble: Bubble?,
    val interactions: TimelineInteractions,
    override val recipientTitle: RecipientTitle?,
    override val recipientName: String?,
    override val moreRecipientsCount: Int?,
    override val isPostingFailed: Boolean,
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
    override val attachments: List<AttachmentUiModel>,
    override val isSubscribed: Boolean,
    override val permissions: String,
    override val translation: Translation? = null,
    override val isTranslationActive: Boolean,
    override val pinInfo: CharSequence?,
    override val pinInfoAnnotatedString: AnnotatedString?,
    override val options: List<OptionType>,
) : Reactable, Commentable, HasDate, HasOptions, Restrictable, HasTimestamp,
    HasAttachments, Subscribable, HasAvatar, HasRecipientTitle, HasAuthor, HasUserAuthor,
    HasBody, Translatable, HasPostingFailed, HasPinner, HasAuthorPronoun,
    HasEmbeddedOptions {
    // Read once from interactions when the instance is built, not on each access.
    override val reactions: Reactions = interactions.reactions
    override val numComments: Int? = interactions.comments
    // Every instance reports UPDATE, whatever values are passed in.
    override val type: MessageModel.Type = MessageModel.Type.UPDATE
}
