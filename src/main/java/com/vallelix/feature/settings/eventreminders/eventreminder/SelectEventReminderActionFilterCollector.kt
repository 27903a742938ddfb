/*
 * Forwards only EventReminderAction.SelectEventReminder values to the wrapped collector. Every
 * other value, including null, is dropped without error, so downstream sees only select actions.
 */
package com.vallelix.feature.settings.eventreminders.eventreminder

import com.vallelix.feature.settings.eventreminders.EventReminderAction
import kotlinx.coroutines.flow.FlowCollector

class SelectEventReminderActionFilterCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is EventReminderAction.SelectEventReminder) {
            collector.emit(value)
        }
    }
}
