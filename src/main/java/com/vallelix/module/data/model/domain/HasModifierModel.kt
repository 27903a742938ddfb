package com.vallelix.module.data.model.domain

import java.time.ZonedDateTime

interface HasModifierModel : MessageModel {
    val modifiedAt: ZonedDateTime
    /**
     * Null when the response embeds no modifier.
     */
    val modifier: UserModel?
}
