package com.vallelix.module.data.model.domain

interface HasAuthorModel : MessageModel {
    /**
     * Null when the message has no known author.
     */
    val authorEid: String?
    val authorAvatar: String
    val authorName: UserModel.Name?
    val authorPronouns: PronounsModel?
}
