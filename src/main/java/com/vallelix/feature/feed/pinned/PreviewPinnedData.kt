package com.vallelix.feature.feed.pinned

import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.models.AuthorState
import com.vallelix.ui.models.Body
import com.vallelix.ui.pinning.PinnedUpdateUiModel

/** Sample pinned update for the pinned list preview. */
internal val pinnedUpdateUiModel = PinnedUpdateUiModel(
    eid = "pinnedUpdate1",
    recipientTitle = null,
    recipientName = null,
    moreRecipientsCount = null,
    permissions = "",
    timeStamp = 0,
    timeStampDisplay = "",
    isEdited = false,
    body = Body(fullText = "Preview pinned update", isTooLong = false, mentions = emptyList(), maxTextLength = 300),
    authorAvatar = "",
    authorEid = "user1",
    authorName = "Preview author",
    pronoun = null,
    pinInfo = "",
    pinInfoAnnotatedString = null,
    borderVisible = false,
    attachments = emptyList(),
    restrictionState = RestrictableModel.State.OPEN,
    translation = null,
    isTranslationActive = false,
    authorState = AuthorState.ACTIVE,
    authorUserState = UserModel.UserState.ACTIVE,
    isExternalAuthor = false,
)
