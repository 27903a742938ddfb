/*
 * Holds the data a timeline tile needs to render an app update message. The data class implements
 * many small capability interfaces, so shared tile code can reach each facet through its
 * interface. Reactions and the comment count are taken from the interactions field instead of
 * being passed in separately.
 */
package com.vallelix.ui.models

import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.domain.RestrictableModel
import java.util.Date

data class AppUpdateTileUiModel(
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
    override val sortedDate: Date,
    override val timeStamp: Long,
    override val timeStampDisplay: String,
    override val isEdited: Boolean,
    override val attachments: List<AttachmentUiModel>,
    override val isSubscribed: Boolean,
    override val permissions: String,
    override val translation: Translation? = null,
    override val isTranslationActive: Boolean,
    override val options: List<OptionType>
) : Reactable, Commentable, HasDate,
    HasOptions, Restrictable,
    HasTimestamp,
    HasAttachments,
    Subscribable,
    HasAvatar,
    HasRecipientTitle,
    HasAuthor,
    HasBody,
    Translatable,
    HasPostingFailed,
    HasAuthorPronoun,
    HasEmbeddedOptions {
    /**
     * Fixed for every instance and declared in the body, so it is left out of equals, hashCode,
     * toString and copy.
     */
    override val type = MessageModel.Type.APP_UPDATE
    /**
     * Read from interactions when the object is built; a copy with new interactions runs the
     * constructor again and recomputes it.
     */
    override val reactions = interactions.reactions
    override val numComments = interactions.comments
}
