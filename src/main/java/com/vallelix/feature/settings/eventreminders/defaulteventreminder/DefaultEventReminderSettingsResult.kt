/*
 * These are the results the default reminder view model reduces. A loaded pair of network options
 * and chosen defaults becomes the row list, and an error becomes a one-shot error on the state.
 */
package com.vallelix.feature.settings.eventreminders.defaulteventreminder

import com.vallelix.module.data.model.api.response.EventReminderResponse
import com.vallelix.module.data.model.domain.ReminderModel

sealed class DefaultEventReminderSettingsResult {
    /**
     * The network's reminder options, with the ones chosen as default.
     */
    data class RemindersLoaded(
        val defaultEventReminders: List<EventReminderResponse>,
        val selectedDefaultReminders: List<ReminderModel>
    ) : DefaultEventReminderSettingsResult()

    data class Error(val error: Throwable) : DefaultEventReminderSettingsResult()
}
