package com.vallelix.composable.topbar

import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.models.AuthorState
import com.vallelix.ui.models.HasAuthor
import com.vallelix.ui.models.HasAvatar
import com.vallelix.ui.models.HasUserAuthor
import com.vallelix.ui.models.Restrictable

/** A message with only what the top bars show: its author and restriction state. */
internal data class PreviewMessage(
    override val eid: String,
    override val type: MessageModel.Type,
    override val permissions: String,
    override val restrictionState: RestrictableModel.State,
    override val authorEid: String?,
    override val authorName: String,
    override val authorAvatar: String,
    @Deprecated("Use authorUserState instead")
    override val authorState: AuthorState,
    override val authorUserState: UserModel.UserState,
    override val isExternalAuthor: Boolean,
) : Restrictable, HasAuthor, HasAvatar, HasUserAuthor

/** An open update by an active author, for the top bar previews. */
internal fun previewMessage() = PreviewMessage(
    eid = "eid",
    type = MessageModel.Type.UPDATE,
    permissions = "",
    restrictionState = RestrictableModel.State.OPEN,
    authorEid = "author",
    authorName = "Jane Doe",
    authorAvatar = "",
    authorState = AuthorState.ACTIVE,
    authorUserState = UserModel.UserState.ACTIVE,
    isExternalAuthor = false,
)
