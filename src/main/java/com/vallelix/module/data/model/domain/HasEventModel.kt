/*
 * Adds event data to a message: its time span, place and cancel flag, the invited audience, the
 * user's own answer, and a count of responders per answer.
 */
package com.vallelix.module.data.model.domain

import java.time.ZonedDateTime

interface HasEventModel : MessageModel {
    val startDate: ZonedDateTime
    val endDate: ZonedDateTime
    val isAllDay: Boolean
    val isCancelled: Boolean
    val location: LocationModel
    /**
     * The active user's own answer.
     */
    val response: EventResponse
    val audience: List<UserModel>
    val respondersCount: Map<EventResponse, Int>

    enum class EventResponse {
        ATTEND,
        DECLINE,
        MAYBE,
        UNSPECIFIED,
    }
}
