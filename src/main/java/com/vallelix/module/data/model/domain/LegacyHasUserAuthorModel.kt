package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

internal class LegacyHasUserAuthorModel(message: MessageResponse) : HasUserAuthorModel,
    MessageModel by LegacyMessageModel(message) {

    private val authorModel = message.embedded?.author?.toModel()

    /**
     * Without an embedded author the state is ACTIVE and the author counts as internal.
     */
    override val authorState: UserModel.UserState = authorModel?.userState ?: UserModel.UserState.ACTIVE
    override val isExternalAuthor: Boolean = authorModel?.isExternal ?: false
}
