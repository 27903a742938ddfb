/*
 * Flattens a load action into the values of interactor.loadSelectedReminders and emits all of them
 * into the collector before returning. It expects an EventReminderAction.LoadData too, and any
 * other action makes the cast throw.
 */
package com.vallelix.feature.settings.eventreminders.eventreminder

import com.vallelix.feature.settings.eventreminders.EventReminderAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LoadSelectedRemindersFlatMap(
    private val interactor: EventReminderSettingsInteractor
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        action: Any?
    ) {
        collector.emitAll(
            interactor.loadSelectedReminders(action as EventReminderAction.LoadData)
        )
    }
}
