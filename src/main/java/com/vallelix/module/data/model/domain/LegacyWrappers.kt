/*
 * Converts legacy response values into domain models. RSVP statuses map onto event responses, and
 * messages are dispatched by their type string to each model's fromLegacyMessage factory.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

/**
 * A null receiver is mapped like UNSPECIFIED, so callers never get a null response.
 */
fun MessageResponse.RsvpStatus?.fromLegacy(): HasEventModel.EventResponse {
    return when (this) {
        MessageResponse.RsvpStatus.YES -> HasEventModel.EventResponse.ATTEND
        MessageResponse.RsvpStatus.NO -> HasEventModel.EventResponse.DECLINE
        MessageResponse.RsvpStatus.MAYBE -> HasEventModel.EventResponse.MAYBE
        MessageResponse.RsvpStatus.UNSPECIFIED, null -> HasEventModel.EventResponse.UNSPECIFIED
    }
}

/**
 * Returns null for any messageType outside the five listed strings, and the match is exact and
 * case-sensitive, so callers must handle unknown types.
 */
fun MessageResponse.fromLegacy(): MessageModel? {
    return when (messageType) {
        "update" -> UpdateModel.fromLegacyMessage(this)
        "news" -> NewsModel.fromLegacyMessage(this)
        "poll" -> PollModel.fromLegacyMessage(this)
        "event" -> EventModel.fromLegacyMessage(this)
        "app_update" -> AppUpdateModel.fromLegacyMessage(this)
        else -> null
    }
}
