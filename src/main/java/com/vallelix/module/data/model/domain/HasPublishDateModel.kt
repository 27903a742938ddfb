package com.vallelix.module.data.model.domain

import java.time.ZonedDateTime

interface HasPublishDateModel : MessageModel {
    /**
     * When a scheduled message goes out; null to publish at once.
     */
    val publishAt: ZonedDateTime?
}
