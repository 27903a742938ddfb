/*
 * Adapts an untyped value stream to a collector of HasRemindersModel by checking each value's type
 * before passing it on.
 */
package com.vallelix.feature.settings.eventreminders.eventreminder

import com.vallelix.module.data.model.domain.HasRemindersModel
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that carry reminders.
internal class EventReminderSettingsInteractorLoadSelectedRemindersFilterCollector(
    private val collector: FlowCollector<HasRemindersModel>,
) : FlowCollector<Any?> {
    /**
     * A failed safe cast, null included, drops the value with no error.
     */
    override suspend fun emit(value: Any?) {
        (value as? HasRemindersModel)?.let {
            collector.emit(it)
        }
    }
}
