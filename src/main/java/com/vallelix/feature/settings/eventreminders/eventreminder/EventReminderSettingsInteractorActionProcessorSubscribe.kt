/*
 * Forwards each value of the flow from subscribedToData into the collector; emitAll suspends until
 * that flow finishes, however long that is.
 */
package com.vallelix.feature.settings.eventreminders.eventreminder

import com.vallelix.feature.settings.eventreminders.EventReminderAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

@Suppress("UnusedPrivateMember")
private suspend fun EventReminderSettingsInteractor.emitSubscribe(collector: FlowCollector<Any?>, action: EventReminderAction.Subscribe) {
    collector.emitAll(subscribedToData(action))
}
