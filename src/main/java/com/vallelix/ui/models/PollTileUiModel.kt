/*
 * Holds the immutable display state of one poll message: author, recipient, timestamp, body, pin,
 * translation and poll answers and voting flags, in one value. It implements many small capability
 * interfaces, so code written against any one of them can take this model. Reactions and comment
 * count are derived from the interactions passed in, and the message type is fixed to poll.
 */
package com.vallelix.ui.models

import androidx.compose.ui.text.AnnotatedString
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.module.data.model.domain.UserModel
import java.util.Date

/**
 * As a data class, equality, hashCode and copy cover only constructor properties, so the body
 * properties below are left out of comparisons but are recomputed on each copy.
 */
data class PollTileUiModel(
    override val eid: String,
    override val hasOptions: Boolean,
    override val restrictionState: RestrictableModel.State,
    val title: String,
    override val body: Body,
    val bubble: Bubble?,
    val interactions: TimelineInteractions,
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
    override val sortedDate: Date,
    override val timeStamp: Long,
    override val timeStampDisplay: String,
    override val isEdited: Boolean,
    override val isSubscribed: Boolean,
    override val permissions: String,
    override val answers: List<PollAnswerUiModel>,
    override val hasUserVoted: Boolean,
    override val isEnded: Boolean,
    override val isVoteAllowed: Boolean,
    override val animateChanges: PollAnimation? = null,
    override val shouldShowVotes: Boolean,
    override val translation: Translation? = null,
    override val isTranslationActive: Boolean,
    override val pinInfo: CharSequence?,
    override val pinInfoAnnotatedString: AnnotatedString?,
    override val options: List<OptionType>,
) : Reactable,
    Commentable,
    HasDate,
    HasOptions,
    Restrictable,
    HasTimestamp,
    HasPoll,
    Subscribable,
    HasAvatar,
    HasRecipientTitle,
    HasAuthor,
    HasUserAuthor,
    HasBody,
    Translatable,
    HasPinner, HasAuthorPronoun, HasEmbeddedOptions {

    override val type: MessageModel.Type = MessageModel.Type.POLL
    // Read once at construction; a copy with new interactions gets fresh reactions because this
    // initializer runs again.
    override val reactions: Reactions = interactions.reactions
    override val numComments: Int? = interactions.comments

    // Sealed, so a when over these three cases needs no else branch; animateChanges defaults to
    // null when no case is given.
    sealed class PollAnimation {
        data object FirstVote : PollAnimation()
        data object VoteChanged : PollAnimation()
        data object ChangingVote : PollAnimation()
    }
}
