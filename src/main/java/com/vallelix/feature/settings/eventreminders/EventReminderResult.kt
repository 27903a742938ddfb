package com.vallelix.feature.settings.eventreminders

import com.vallelix.module.data.model.api.response.EventReminderResponse

sealed class EventReminderResult {
    /**
     * The network's reminder options, with the minutes of the ones chosen for this event.
     */
    data class RemindersLoaded(
        val reminders: List<EventReminderResponse>,
        val selectedRemindersOfEvent: Set<Int>
    ) : EventReminderResult()

    data class LoadDataFailed(val error: Throwable) : EventReminderResult()
    data class SetEventReminderFailed(val error: Throwable) : EventReminderResult()
    data object SetEventReminderSuccess : EventReminderResult()
}
