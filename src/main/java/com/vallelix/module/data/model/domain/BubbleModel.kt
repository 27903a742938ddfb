package com.vallelix.module.data.model.domain

import java.util.Date

/**
 * Why and when a message was moved up again in a feed.
 */
data class BubbleModel(
    val reason: Reason?,
    val bubbled: Date,
) {
    enum class Reason {
        NEW_COMMENT,
        DATE_TIME_CHANGE,
        LOCATION_CHANGED,
        DETAILS_CHANGED,
        POLL_ENDED,
        POLL_REACTIVATED,
    }
}
