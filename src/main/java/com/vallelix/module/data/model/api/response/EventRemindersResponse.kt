/*
 * Wraps the list of event reminder responses in a single data field.
 */
package com.vallelix.module.data.model.api.response

data class EventRemindersResponse(
    val data: List<EventReminderResponse>
)
