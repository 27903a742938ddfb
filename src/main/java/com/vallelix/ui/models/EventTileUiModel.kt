/*
 * Immutable UI state for one event tile in a timeline. It bundles the event's content, author,
 * interactions, translation, attachments and recipient data, and it exposes them through many
 * shared tile interfaces so generic rendering code can read whichever aspect it handles. A few
 * interface values are derived from other fields when the object is built, and `Status` picks
 * which event state the tile shows.
 */
package com.vallelix.ui.models

import com.vallelix.module.data.model.domain.HasEventModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.util.FeatureToggle
import java.util.Date

/**
 * Being a data class, equality and `copy` cover only these constructor parameters. `translation`
 * is the only one with a default (null), so every other value must be supplied.
 */
data class EventTileUiModel(
    override val eid: String,
    override val hasOptions: Boolean,
    override val restrictionState: RestrictableModel.State,
    val bubble: Bubble?,
    // -- Content --
    val title: String,
    val location: EventLocation,
    val eventDate: EventDate,
    val headerImageUrl: String?,
    val status: Status,
    override val body: Body,
    // -- Reactable + Commentable --
    val interactions: TimelineInteractions,
    val recipientsBadge: RecipientsBadge?,
    val respondersCount: Map<HasEventModel.EventResponse, Int>,
    val isFutureEvent: Boolean,
    val audience: List<AudienceItem>,
    override val attendingCountText: String?,
    override val maybeCountText: String?,
    override val invitedCountText: String,
    override val sortedDate: Date,
    // -- Subscribable --
    override val isSubscribed: Boolean,
    // -- Restrictable --
    override val permissions: String,
    // -- Authors --
    override val authorEid: String?,
    override val authorName: String,
    override val authorState: AuthorState,
    override val authorUserState: UserModel.UserState,
    override val pronoun: String?,
    override val isExternalAuthor: Boolean,
    // -- Feature Toggle: Reminder --
    val reminder: FeatureToggle<Reminder>,
    // -- Translatable content --
    override val translation: Translation? = null,
    override val isTranslationActive: Boolean,
    // -- Embedded options --
    override val options: List<OptionType>,
    // -- Timestamp --
    override val timeStamp: Long,
    override val timeStampDisplay: String,
    override val isEdited: Boolean,
    override val authorAvatar: String,
    // -- Attachments --
    override val attachments: List<AttachmentUiModel>,
    // -- Recipient title --
    override val recipientTitle: RecipientTitle?,
    override val recipientName: String?,
    override val moreRecipientsCount: Int?
) : Reactable, Commentable, HasDate, HasOptions, Subscribable, Restrictable, HasAuthor, HasUserAuthor,
    HasBody, Translatable, HasAuthorPronoun, HasEmbeddedOptions, HasTimestamp,
    HasAvatar, HasAudience, HasAttachments, HasRecipientTitle {
    // Every instance reports the `EVENT` message type, so type-based handling treats this tile as
    // an event.
    override val type: MessageModel.Type = MessageModel.Type.EVENT
    // Both values are read from `interactions` when the object is built and are not part of
    // `equals`. A `copy(interactions = ...)` still refreshes them, because `copy` runs the
    // constructor again.
    override val reactions: Reactions = interactions.reactions
    override val numComments: Int? = interactions.comments

    // Only `Active` carries the user's response. `Cancelled` and `Past` carry none, and because
    // the class is sealed, a `when` over `Status` can cover all three cases.
    sealed class Status {
        data class Active(val eventResponse: HasEventModel.EventResponse) : Status()
        data object Cancelled : Status()
        data object Past : Status()
    }
}
