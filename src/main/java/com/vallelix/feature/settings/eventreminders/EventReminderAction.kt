package com.vallelix.feature.settings.eventreminders

/**
 * Every action names the event message whose reminders it concerns.
 */
sealed class EventReminderAction {
    data class Subscribe(val messageEid: String) : EventReminderAction()
    data class LoadData(val messageEid: String) : EventReminderAction()
    data class SetEventReminder(val messageEid: String) : EventReminderAction()
    data class SelectEventReminder(
        val messageEid: String,
        val isSelected: Boolean,
        val minutesBefore: Int
    ) : EventReminderAction()
}
