package com.vallelix.module.data.model.domain

import java.time.ZonedDateTime

interface HasPinModel : MessageModel {
    val pinner: UserModel?
    val pinned: Boolean
    /**
     * Null when pinned without an end, or not pinned.
     */
    val pinnedUntil: ZonedDateTime?
}
