/*
 * Forwards every value of the flow returned by setEventReminder for the action into the collector,
 * until that flow ends.
 */
package com.vallelix.feature.settings.eventreminders.eventreminder

import com.vallelix.feature.settings.eventreminders.EventReminderAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun EventReminderSettingsInteractor.emitSetEventReminder(collector: FlowCollector<Any?>, action: EventReminderAction.SetEventReminder) {
    collector.emitAll(setEventReminder(action))
}
