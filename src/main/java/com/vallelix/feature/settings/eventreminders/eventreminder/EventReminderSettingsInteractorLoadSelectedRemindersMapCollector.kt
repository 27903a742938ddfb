/*
 * Emits the reminders list of each incoming HasRemindersModel downstream, one list per value and
 * in the same order.
 */
package com.vallelix.feature.settings.eventreminders.eventreminder

import com.vallelix.module.data.model.domain.HasRemindersModel
import com.vallelix.module.data.model.domain.ReminderModel
import kotlinx.coroutines.flow.FlowCollector

internal class EventReminderSettingsInteractorLoadSelectedRemindersMapCollector(
    private val collector: FlowCollector<List<ReminderModel>>,
) : FlowCollector<HasRemindersModel> {
    override suspend fun emit(value: HasRemindersModel) {
        collector.emit(value.reminders)
    }
}
