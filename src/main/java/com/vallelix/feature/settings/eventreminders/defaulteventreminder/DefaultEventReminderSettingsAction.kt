/*
 * Sealed set of actions for the default event reminder settings screen; every action carries the
 * networkEid of the network it applies to.
 */
package com.vallelix.feature.settings.eventreminders.defaulteventreminder

sealed class DefaultEventReminderSettingsAction {
    data class Subscribe(val networkEid: String) : DefaultEventReminderSettingsAction()
    data class LoadData(val networkEid: String) : DefaultEventReminderSettingsAction()
    data class SelectEventReminder(
        val networkEid: String,
        val isSelected: Boolean,
        val minutesBefore: Int
    ) : DefaultEventReminderSettingsAction()
}
