package com.vallelix.feature.feed.components.event

import com.vallelix.module.data.model.domain.HasEventModel
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.models.AuthorState
import com.vallelix.ui.models.Body
import com.vallelix.ui.models.EventDate
import com.vallelix.ui.models.EventLocation
import com.vallelix.ui.models.EventTileUiModel
import com.vallelix.ui.models.Reactions
import com.vallelix.ui.models.TimelineInteractions
import com.vallelix.util.FeatureToggle
import java.util.Date

/** Sample event for the event feed item previews. */
internal val previewEventTileUiModel = EventTileUiModel(
    eid = "event1",
    hasOptions = true,
    restrictionState = RestrictableModel.State.OPEN,
    bubble = null,
    title = "Preview event",
    location = EventLocation(location = "", isEdited = false),
    eventDate = EventDate.Simple(month = "JAN", day = "1", time = "10:00 - 11:00", dateText = "1 January"),
    headerImageUrl = null,
    status = EventTileUiModel.Status.Active(HasEventModel.EventResponse.UNSPECIFIED),
    body = Body(fullText = "Preview event body", isTooLong = false, mentions = emptyList(), maxTextLength = 300),
    interactions = TimelineInteractions(
        comments = 0,
        extraInfo = null,
        reactions = Reactions(count = "0", isReacted = false, reactionType = null, likeCount = 0),
    ),
    recipientsBadge = null,
    respondersCount = emptyMap(),
    isFutureEvent = true,
    audience = emptyList(),
    attendingCountText = null,
    maybeCountText = null,
    invitedCountText = "",
    sortedDate = Date(0),
    isSubscribed = false,
    permissions = "",
    authorEid = "user1",
    authorName = "Preview author",
    authorState = AuthorState.ACTIVE,
    authorUserState = UserModel.UserState.ACTIVE,
    pronoun = null,
    isExternalAuthor = false,
    reminder = FeatureToggle.Disabled,
    isTranslationActive = false,
    options = emptyList(),
    timeStamp = 0,
    timeStampDisplay = "",
    isEdited = false,
    authorAvatar = "",
    attachments = emptyList(),
    recipientTitle = null,
    recipientName = null,
    moreRecipientsCount = null,
)
