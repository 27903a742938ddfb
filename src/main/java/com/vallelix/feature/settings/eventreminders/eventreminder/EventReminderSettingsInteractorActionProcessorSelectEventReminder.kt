/*
 * Collects the flow that selectEventReminder builds for the action and forwards each of its values
 * to the collector, in order.
 */
package com.vallelix.feature.settings.eventreminders.eventreminder

import com.vallelix.feature.settings.eventreminders.EventReminderAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun EventReminderSettingsInteractor.emitSelectEventReminder(collector: FlowCollector<Any?>, action: EventReminderAction.SelectEventReminder) {
    collector.emitAll(selectEventReminder(action))
}
