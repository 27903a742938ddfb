package com.vallelix.module.data.model.domain

interface HasParentNumRecipientsModel : MessageModel {
    /**
     * Recipient count of the parent message; null when there is no parent.
     */
    val parentNumRecipients: Int?
}
