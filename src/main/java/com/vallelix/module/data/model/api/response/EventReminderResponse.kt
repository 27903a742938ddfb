package com.vallelix.module.data.model.api.response

/**
 * One default event reminder of a network: minutes before the event, and whether it is on.
 */
data class EventReminderResponse(
    val minutesBefore: Int,
    val isActive: Boolean,
)
