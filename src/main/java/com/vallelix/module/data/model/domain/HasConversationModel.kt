package com.vallelix.module.data.model.domain

interface HasConversationModel : MessageModel {
    /**
     * The other user of a one-on-one conversation being started; null otherwise.
     */
    val otherUserEid: String?
}
