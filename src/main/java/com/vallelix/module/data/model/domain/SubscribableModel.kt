package com.vallelix.module.data.model.domain

interface SubscribableModel : MessageModel {
    /**
     * True when the user gets notifications for this message.
     */
    val isSubscribed: Boolean
}
