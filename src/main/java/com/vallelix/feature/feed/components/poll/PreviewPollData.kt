package com.vallelix.feature.feed.components.poll

import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.models.AuthorState
import com.vallelix.ui.models.Body
import com.vallelix.ui.models.PollAnswerUiModel
import com.vallelix.ui.models.PollTileUiModel
import com.vallelix.ui.models.Reactions
import com.vallelix.ui.models.TimelineInteractions
import java.util.Date

/** Sample poll for the poll feed item preview. */
internal fun aPollTileUiModel() = PollTileUiModel(
    eid = "poll1",
    hasOptions = true,
    restrictionState = RestrictableModel.State.OPEN,
    title = "Preview poll",
    body = Body(fullText = "Which answer?", isTooLong = false, mentions = emptyList(), maxTextLength = 300),
    bubble = null,
    interactions = TimelineInteractions(
        comments = 0,
        extraInfo = 3,
        reactions = Reactions(count = "0", isReacted = false, reactionType = null, likeCount = 0),
    ),
    recipientTitle = null,
    recipientName = null,
    moreRecipientsCount = null,
    authorEid = "user1",
    authorAvatar = "",
    authorName = "Preview author",
    pronoun = null,
    authorState = AuthorState.ACTIVE,
    authorUserState = UserModel.UserState.ACTIVE,
    isExternalAuthor = false,
    sortedDate = Date(0),
    timeStamp = 0,
    timeStampDisplay = "",
    isEdited = false,
    isSubscribed = false,
    permissions = "",
    answers = listOf(
        PollAnswerUiModel(
            eid = "0",
            pollEid = "poll1",
            winner = false,
            hasPollEnded = false,
            title = "First answer",
            translation = null,
            hasUserVoted = false,
            percent = 0,
            isVotable = true,
        ),
    ),
    hasUserVoted = false,
    isEnded = false,
    isVoteAllowed = true,
    shouldShowVotes = false,
    isTranslationActive = false,
    pinInfo = null,
    pinInfoAnnotatedString = null,
    options = emptyList(),
)
