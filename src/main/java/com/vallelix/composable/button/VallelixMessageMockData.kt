package com.vallelix.composable.button

import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.ui.models.Commentable
import com.vallelix.ui.models.Reactable
import com.vallelix.ui.models.Reactions
import com.vallelix.ui.models.Restrictable

/** Sample messages for the previews of the feed buttons. */
object VallelixMessageMockData {

    /** A message with only what the feed buttons read: its restriction state, reactions and comments. */
    data class Post(
        override val eid: String,
        override val type: MessageModel.Type,
        override val permissions: String,
        override val restrictionState: RestrictableModel.State,
        override val reactions: Reactions,
        override val numComments: Int?,
    ) : Restrictable, Reactable, Commentable

    /** An open update with three likes, none of them by the user, and two comments. */
    val Post1 = Post(
        eid = "post1",
        type = MessageModel.Type.UPDATE,
        permissions = "",
        restrictionState = RestrictableModel.State.OPEN,
        reactions = Reactions(count = "3", isReacted = false, reactionType = null, likeCount = 3),
        numComments = 2,
    )
}
