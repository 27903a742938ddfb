/*
 * Holds the display state for one poll message that carries pin information, as an immutable data
 * class implementing many small capability interfaces. Shared UI code can then read each aspect
 * (date, author, body, poll answers, pin info, options, restriction, translation) through its own
 * interface without knowing this concrete type. The caller supplies every value at construction,
 * and the class fixes only the message type itself.
 */
package com.vallelix.ui.pinning

import androidx.compose.ui.text.AnnotatedString
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.models.AuthorState
import com.vallelix.ui.models.Body
import com.vallelix.ui.models.HasAuthor
import com.vallelix.ui.models.HasAuthorPronoun
import com.vallelix.ui.models.HasAvatar
import com.vallelix.ui.models.HasBody
import com.vallelix.ui.models.HasDate
import com.vallelix.ui.models.HasEmbeddedOptions
import com.vallelix.ui.models.HasOptions
import com.vallelix.ui.models.HasPinner
import com.vallelix.ui.models.HasPoll
import com.vallelix.ui.models.HasRecipientTitle
import com.vallelix.ui.models.HasTimestamp
import com.vallelix.ui.models.HasUserAuthor
import com.vallelix.ui.models.PollAnswerUiModel
import com.vallelix.ui.models.PollTileUiModel
import com.vallelix.ui.models.RecipientTitle
import com.vallelix.ui.models.Restrictable
import com.vallelix.ui.models.Translatable
import com.vallelix.ui.models.Translation
import java.util.Date

/**
 * As a data class, its equality, hashCode and copy() cover every constructor value. animateChanges
 * and translation default to null, so callers may omit them. title and borderVisible are the only
 * properties here not declared by one of the implemented interfaces.
 */
data class PinnedPollUiModel(
    override val recipientTitle: RecipientTitle?,
    override val recipientName: String?,
    override val moreRecipientsCount: Int?,
    override val eid: String,
    override val permissions: String,
    override val timeStamp: Long,
    override val timeStampDisplay: String,
    override val isEdited: Boolean,
    override val sortedDate: Date,
    override val body: Body,
    override val authorAvatar: String,
    override val authorEid: String?,
    override val authorName: String,
    override val pronoun: String?,
    override val isEnded: Boolean,
    override val hasUserVoted: Boolean,
    override val isVoteAllowed: Boolean,
    override val answers: List<PollAnswerUiModel>,
    override val animateChanges: PollTileUiModel.PollAnimation? = null,
    override val shouldShowVotes: Boolean,
    override val pinInfo: CharSequence?,
    override val pinInfoAnnotatedString: AnnotatedString?,
    override val hasOptions: Boolean,
    val title: String,
    val borderVisible: Boolean,
    override val options: List<OptionType>,
    override val restrictionState: RestrictableModel.State,
    override val authorState: AuthorState,
    override val authorUserState: UserModel.UserState,
    override val isExternalAuthor: Boolean,
    override val translation: Translation? = null,
    override val isTranslationActive: Boolean,
) : HasDate, HasTimestamp, HasPoll, HasAvatar, HasRecipientTitle, HasAuthor, HasBody,
    HasPinner, HasOptions, HasAuthorPronoun, HasEmbeddedOptions, Restrictable, HasUserAuthor,
    Translatable {

    // Declared in the body rather than the constructor, so it is left out of equals, hashCode and
    // copy(), and every instance reports POLL however it was built.
    override val type: MessageModel.Type = MessageModel.Type.POLL
}
