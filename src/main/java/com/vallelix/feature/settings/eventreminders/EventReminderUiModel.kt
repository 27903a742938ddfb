package com.vallelix.feature.settings.eventreminders

/**
 * One reminder row: its text, the minutes before the event it stands for, and whether it is on.
 */
data class EventReminderUiModel(
    val text: String,
    val minutesBefore: Int,
    val checked: Boolean
)
