/*
 * Adapts an event MessageResponse into a HasEventModel, delegating shared message fields to
 * LegacyMessageModel and reading dates, flags, location, RSVP, audience and responder counts from
 * the response.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse
import java.time.ZonedDateTime

class LegacyHasEventModel(message: MessageResponse) : HasEventModel,
    MessageModel by LegacyMessageModel(message) {
    /**
     * Construction throws NullPointerException when the message has no event, so only event
     * messages may be passed.
     */
    private val event = message.event!!

    override val endDate: ZonedDateTime = event.end.dateTime
    override val startDate: ZonedDateTime = event.start.dateTime
    override val isAllDay: Boolean = event.isAllDay
    override val isCancelled: Boolean = event.isCanceled
    override val location: LocationModel = LocationModel(event.location?.description)
    override val response: HasEventModel.EventResponse = message.endUserMetadata?.rsvp.fromLegacy()
    override val audience: List<UserModel> =
        message.embedded?.audience?.map { it.toModel() } ?: emptyList()
    /**
     * If two legacy keys convert to the same response, toMap keeps the later count.
     */
    override val respondersCount: Map<HasEventModel.EventResponse, Int> =
        message.event?.responderCounts?.entries?.map { it.key.fromLegacy() to it.value }?.toMap() ?: emptyMap()
}
