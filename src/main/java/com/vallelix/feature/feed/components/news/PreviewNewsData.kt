package com.vallelix.feature.feed.components.news

import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.models.AuthorState
import com.vallelix.ui.models.AuthorVisibleInfo
import com.vallelix.ui.models.Body
import com.vallelix.ui.models.NewsTileUiModel
import com.vallelix.ui.models.Reactions
import com.vallelix.ui.models.TimelineInteractions
import java.util.Date

/** Sample news for the news feed item previews. */
internal val previewNewsTileUiModel = NewsTileUiModel(
    eid = "news1",
    hasOptions = true,
    restrictionState = RestrictableModel.State.OPEN,
    body = Body(fullText = "News body", isTooLong = false, mentions = emptyList(), maxTextLength = 300),
    title = "Welcome to the intranet",
    headerImageUrl = null,
    bubble = null,
    interactions = TimelineInteractions(
        comments = 3,
        extraInfo = null,
        reactions = Reactions(count = "0", isReacted = false, reactionType = null, likeCount = 0),
    ),
    authorVisibleInfo = AuthorVisibleInfo(acknowledgedBy = null, readBy = null, readCount = 0, acknowledgeCount = 0),
    recipientsBadge = null,
    readersCount = 0,
    authorEid = "user1",
    authorAvatar = "",
    authorName = "Preview author",
    pronoun = null,
    authorState = AuthorState.ACTIVE,
    authorUserState = UserModel.UserState.ACTIVE,
    isExternalAuthor = false,
    sortedDate = Date(0),
    timeStamp = 0,
    timeStampDisplay = "13:59",
    isEdited = false,
    isSubscribed = false,
    permissions = "",
    attachments = emptyList(),
    isTranslationActive = false,
    isAcknowledgedByUser = true,
    isAcknowledgeable = true,
    numAcknowledged = 0,
    publishTimeInfo = null,
    pinInfo = null,
    pinInfoAnnotatedString = null,
    isDuplicated = false,
    originalAuthorName = null,
    options = emptyList(),
    readTime = null,
    recipientTitle = null,
    recipientName = null,
    moreRecipientsCount = null,
)
