/*
 * Passes an updated reminder list for one message to setEventRemindersUseCase and forwards every
 * value of the flow it returns to the collector.
 */
package com.vallelix.feature.settings.eventreminders.eventreminder

import com.vallelix.feature.settings.eventreminders.EventReminderAction
import com.vallelix.module.data.model.domain.ReminderModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun EventReminderSettingsInteractor.emitSetEventReminders(
    collector: FlowCollector<Any?>,
    action: EventReminderAction.SetEventReminder,
    updatedReminders: List<ReminderModel>,
) {
    // networkEid comes from the interactor and the message eid from the action; emitAll suspends
    // until the use case's flow completes.
    collector.emitAll(
        setEventRemindersUseCase.execute(
            networkEid,
            action.messageEid,
            updatedReminders,
        ),
    )
}
