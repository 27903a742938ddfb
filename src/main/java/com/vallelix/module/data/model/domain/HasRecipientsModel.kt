package com.vallelix.module.data.model.domain

interface HasRecipientsModel : MessageModel {
    /**
     * The server's count, which can be larger than the recipients embedded in [recipients].
     */
    val numRecipients: Int
    val recipients: List<RecipientModel>
}
