package com.vallelix.feature.settings.eventreminders.eventreminder

import com.vallelix.feature.settings.eventreminders.EventReminderAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LoadSelectedRemindersFlatMap(
    private val interactor: EventReminderSettingsInteractor
) {
    /**
     * The cast to Flow<Any?> widens the element type so emitAll accepts it.
     */
    @Suppress("USELESS_CAST")
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        action: Any?
    ) {
        // Suspends until the reminders flow completes. A non-LoadData action throws
        // ClassCastException.
        collector.emitAll(
            interactor.loadSelectedReminders(action as EventReminderAction.LoadData)
                as Flow<Any?>
        )
    }
}
