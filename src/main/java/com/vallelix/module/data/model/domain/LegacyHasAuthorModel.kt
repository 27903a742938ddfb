/*
 * Exposes a message's embedded author, converted once by toModel, next to LegacyMessageModel's
 * properties. Without an author, eid, name and pronouns are null and the avatar is "".
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

internal class LegacyHasAuthorModel(message: MessageResponse) : HasAuthorModel,
    MessageModel by LegacyMessageModel(message) {

    private val authorModel = message.embedded?.author?.toModel()

    override val authorEid: String? = authorModel?.eid
    override val authorAvatar: String = authorModel?.avatarUrlSmall.orEmpty()
    override val authorName: UserModel.Name? = authorModel?.name
    override val authorPronouns: PronounsModel? = authorModel?.pronouns
}
