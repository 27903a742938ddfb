/*
 * Forwards only EventReminderAction.Subscribe values to the wrapped collector. Every other value,
 * including null, is dropped without error, so downstream sees only subscribe actions.
 */
package com.vallelix.feature.settings.eventreminders.eventreminder

import com.vallelix.feature.settings.eventreminders.EventReminderAction
import kotlinx.coroutines.flow.FlowCollector

class SubscribeActionFilterCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is EventReminderAction.Subscribe) {
            collector.emit(value)
        }
    }
}
