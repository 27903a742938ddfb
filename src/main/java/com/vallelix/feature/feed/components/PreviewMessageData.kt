/*
 * Fixed sample update used by previews; MockPost exposes this same object as post_1.
 */
package com.vallelix.feature.feed.components

import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.models.AuthorState
import com.vallelix.ui.models.Body
import com.vallelix.ui.models.Reactions
import com.vallelix.ui.models.TimelineInteractions
import com.vallelix.ui.models.UpdateTileUiModel
import java.util.Date

/** Sample message for the update feed item preview. */
internal object PreviewMessageData {

    /**
     * Every field has a plain value, so nothing depends on network data: an OPEN restriction, 2
     * comments and 3 reactions (given as the text "3" and as likeCount 3), an empty avatar URL and
     * a Date(0) epoch timestamp with an empty display string, while bubble, recipients and pin
     * info are null and the attachment and option lists are empty.
     */
    val message = UpdateTileUiModel(
        eid = "update1",
        hasOptions = true,
        restrictionState = RestrictableModel.State.OPEN,
        body = Body(fullText = "Preview update", isTooLong = false, mentions = emptyList(), maxTextLength = 300),
        bubble = null,
        interactions = TimelineInteractions(
            comments = 2,
            extraInfo = null,
            reactions = Reactions(count = "3", isReacted = false, reactionType = null, likeCount = 3),
        ),
        recipientTitle = null,
        recipientName = null,
        moreRecipientsCount = null,
        isPostingFailed = false,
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
        attachments = emptyList(),
        isSubscribed = false,
        permissions = "",
        isTranslationActive = false,
        pinInfo = null,
        pinInfoAnnotatedString = null,
        options = emptyList(),
    )
}
